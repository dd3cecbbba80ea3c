/*
 * Shows the user's saved projects as six tabs in a ViewPager linked to a TabLayout, each tab
 * backed by a fragment for one tool. The pager opens at the index passed as PAGER_TYPE, or 0 when
 * the extra is absent. On creation it initializes Mobile Ads and requests an interstitial, which
 * is shown as soon as it finishes loading. On Android N and later the StrictMode VM policy is
 * replaced before the pager is positioned. Back, whether the arrow or the system key, simply
 * finishes the activity.
 */
package com.alvinix.king.activitys;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.alvinix.king.R;
import com.alvinix.king.fragment.MyMp3CutterFragment;
import com.alvinix.king.fragment.MyVideoCutterFragment;
import com.alvinix.king.fragment.MyVideoEditFragment;
import com.alvinix.king.fragment.MyVideoMergerFragment;
import com.alvinix.king.fragment.MyVideoToMp3Fragment;
import com.alvinix.king.fragment.MyVideocollageFragment;
import com.alvinix.king.utils.AdManager;
import com.alvinix.king.utils.Constant;

import java.io.File;
import java.util.ArrayList;

public class MyProjectVideoListActivity extends AppCompatActivity {

    @BindView(R.id.vp_my_project)
    ViewPager vp_my_project;

    @BindView(R.id.tab)
    TabLayout tab;


    ArrayList<File> videoFiles;
    AdManager adManager;
    InterstitialAd ad;

    Context context;

    public InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_project_video_list);
        ButterKnife.bind(this);
        context = this;
        // pos goes straight to setCurrentItem; ViewPager clamps values outside 0..5 to the nearest
        // tab, so a bad extra still opens a valid page.
        int pos = getIntent().getIntExtra(Constant.PAGER_TYPE, 0);

        MobileAds.initialize(this, getString(R.string.app_id));


        mInterstitialAd=new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(this.getString(R.string.interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.test_id)).build();
        mInterstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd; loading completes asynchronously on the main
        // thread, so onAdLoaded still reaches this listener.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // The interstitial appears over the pager as soon as loading completes, with no
                // user action; the other callbacks do nothing.
                mInterstitialAd.show();
            }

            public void onAdClicked() {
            }

            public void onAdFailedToLoad(int errorCode) {
            }

            public void onAdOpened() {
            }

            public void onAdLeftApplication() {
            }

            public void onAdClosed() {
            }
        });


        // The adapter has to be set before setupWithViewPager so that the tab strip can build its
        // six tabs from getPageTitle.
        vp_my_project.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tab.setupWithViewPager(vp_my_project);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // Replace the VM policy with an empty one so no VM violations are detected
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Selecting the page after the adapter and tabs are in place also moves the tab indicator
        // to pos.
        vp_my_project.setCurrentItem(pos);

        vp_my_project.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.e("onPageSelected", "====>>>>");
            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }
        });


    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        onClickBack();
    }


    private void setHzScrollViewCenter(View view) {
        try {


            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            int scrollViewCenterX = vp_my_project.getWidth() / 2;
            int viewLeftMargin = view.getLeft();

            int viewwidth = view.getWidth() / 2;


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * FragmentPagerAdapter keeps each page fragment it creates in the fragment manager, so getItem
     * runs only when a position has no fragment yet.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 5 map one to one onto the six pages counted by getCount. The fallback
            // after the switch returns the collage fragment for any other index, which matches the
            // title fallback below.
            switch (position) {
                case 0:
                    return new MyVideocollageFragment();
                case 1:
                    return new MyVideoToMp3Fragment();
                case 2:
                    return new MyVideoEditFragment();
                case 3:
                    return new MyMp3CutterFragment();
                case 4:
                    return new MyVideoCutterFragment();
                case 5:
                    return new MyVideoMergerFragment();
            }
            return new MyVideocollageFragment();
        }

        @Override
        public int getCount() {
            // This must stay equal to the number of cases in getItem and getPageTitle; a larger
            // value would give the extra tabs collage fragments.
            return 6;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same order as getItem, so tab i labels fragment i. Reordering one
            // switch without the other mislabels the tabs.
            switch (position) {
                case 0:
                    return "Videos Collage";
                case 1:
                    return "Video to mp3";
                case 2:
                    return "Video Editor";
                case 3:
                    return "Mp3 Cutter";
                case 4:
                    return "Video Cutter";
                case 5:
                    return "Video Merger";


            }
            return "Videos Collage";
        }


    }
}
