/*
 * Shows a grid of photo folders built from the static MainActivity.al_images list through
 * Adapter_PhotosFolder.
 */
package com.alvinix.king.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvinix.king.R;
import com.alvinix.king.adapter.Adapter_PhotosFolder;

/**
 * The photo folders found by the gallery, as a grid, as GalleryLoad shows them.
 */
public class PhotosActivity extends AppCompatActivity {

    @BindView(R.id.gv_folder)
    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_gallery_load);
        ButterKnife.bind(this);
        // The adapter is given whatever MainActivity.al_images holds when this screen is created.
        gridView.setAdapter(new Adapter_PhotosFolder(this, MainActivity.al_images));
    }
}
