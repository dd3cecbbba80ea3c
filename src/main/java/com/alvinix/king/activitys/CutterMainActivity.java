/*
 * Hosts the video-cutting screen. onCreate inflates the layout, binds the views, shows a
 * VideoFolderListFragment built from the intent's page flag and starts a banner ad request.
 * openFragment swaps fragments into R.id.fragm and pushes each one onto the back stack.
 * onBackPressed pops them until only the first remains, then clears the shared video list and
 * finishes.
 */
package com.alvinix.king.activitys;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.alvinix.king.R;
import com.alvinix.king.fragment.VideoFolderListFragment;
import com.alvinix.king.models.model_Video;
import com.alvinix.king.utils.Constant;

import java.util.ArrayList;

public class CutterMainActivity extends AppCompatActivity{

    /**
     * Static, so every instance shares this list and it outlives the activity. onBackPressed
     * empties it when the screen closes.
     */
    public static ArrayList<model_Video> al_video = new ArrayList<>();
    Context context;
    AdRequest adRequest;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.fl_adplaceholder)
    FrameLayout fl_adplaceholder;
    @BindView(R.id.adView)
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cutter_main);
        // Must come after setContentView, otherwise the @BindView lookups find no views.
        ButterKnife.bind(this);

        context = CutterMainActivity.this;

        VideoFolderListFragment fragment = new VideoFolderListFragment();
        openFragment(VideoFolderListFragment.newInstance(getIntent().getStringExtra(Constant.PAGE_FLAG)));

        adRequest = new AdRequest.Builder().build();
        // The listener only logs. A failed load is reported with its numeric error code and
        // nothing else happens in this class.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                Log.e("onAdClosed",  "====>>>Ad is closed!");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                 Log.e("onAdFailedToLoad",  "====>>>Ad failed to load! error code:  errorCode," + errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                Log.e("onAdClosed",  "====>>>Ad left application!");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        adView.loadAd(adRequest);
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        onBackPressed();
    }

    public void openFragment(Fragment fragment) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragm, fragment);
        // Every fragment is added to the back stack, including the first one from onCreate, which
        // is why onBackPressed treats a count of one as the bottom.
        transaction.addToBackStack(fragment.toString());
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getFragmentManager();
        // Example: after onCreate and one more openFragment the count is 2, so back pops to the
        // folder list. At a count of 1, popping would leave the container empty, so the activity
        // finishes instead.
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            al_video.clear();
            finish();
        }
    }
}
