package com.alvinix.king.activitys;

import android.support.v7.app.AppCompatActivity;

public class VideoCollageEditActivity extends AppCompatActivity {
}
