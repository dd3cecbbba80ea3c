/*
 * Fills a grid of photo folders from a list of Model_images, one cell per folder, built in
 * getView. Each cell shows the folder's name, how many photos it holds and a Glide thumbnail of
 * its first photo.
 */
package com.alvinix.king.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvinix.king.R;
import com.alvinix.king.models.Model_images;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One cell per photo folder: its first photo, its name and how many photos it holds. Taps are
 * handled by the grid's item click listener.
 */
public class Adapter_PhotosFolder extends ArrayAdapter<Model_images> {

    private Context context;
    private ArrayList<Model_images> al_menu;

    public Adapter_PhotosFolder(Context context, ArrayList<Model_images> al_menu) {
        super(context, R.layout.adapter_photosfolder, al_menu);
        this.context = context;
        this.al_menu = al_menu;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when one is given; only a missing one is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_photosfolder, parent, false);
        }
        Model_images folder = al_menu.get(position);
        ((TextView) convertView.findViewById(R.id.tv_folder)).setText(folder.getStr_folder());
        ((TextView) convertView.findViewById(R.id.tv_folder2)).setText(String.valueOf(folder.getAl_imagepath().size()));
        // The selection overlay is hidden on every bind, so a recycled cell never shows it.
        convertView.findViewById(R.id.rl_select_imgbg).setVisibility(View.GONE);
        Glide.with(context).load("file://" + folder.getAl_imagepath().get(0).getImage_path())
                .into((ImageView) convertView.findViewById(R.id.iv_image));
        return convertView;
    }
}
