/*
 * Inflates a layout holding two video views and binds them; nothing is loaded into either view or
 * played.
 */
package com.alvinix.king.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvinix.king.R;

/**
 * A test screen with two video views.
 */
public class DemoActivity extends AppCompatActivity {

    @BindView(R.id.vv_one)
    VideoView vv_one;
    @BindView(R.id.vv_two)
    VideoView vv_two;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        ButterKnife.bind(this);
    }
}
