/*
 * Shows the splash layout, then after a fixed delay opens FirstLoadActivity and removes itself. A
 * Handler posts the hand-over from onCreate, so no thread or timer is needed.
 */
package com.alvinix.king.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvinix.king.R;
import com.alvinix.king.widget.MyTextView;

/**
 * Launcher screen: shows the logo and the app's name, then hands over to the home screen.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * The delay in milliseconds before the hand-over.
     */
    private static final int SPLASH_TIME = 1500;

    @BindView(R.id.iv_app_logo)
    ImageView iv_app_logo;
    @BindView(R.id.tv_name)
    MyTextView tv_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // The Handler is created on the main thread, so the runnable runs there and may start an
        // activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, FirstLoadActivity.class));
                // Finishing removes the splash from the back stack, so back from the next screen
                // does not return here.
                finish();
            }
        }, SPLASH_TIME);
    }
}
