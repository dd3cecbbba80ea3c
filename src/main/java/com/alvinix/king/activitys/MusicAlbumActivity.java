/*
 * Hosts a music album screen. Unless the launching intent's page flag matches the collage flag, it
 * puts a MusicAlbumList fragment built from that flag into the fragm container, and it loads a
 * banner ad whose listener only logs the close, leave-app and failure events. A result coming back
 * under request code 201 decides how the screen exits: a trimmed track chosen for use is
 * serialized to JSON and returned to the caller, while an untrimmed choice restarts
 * FirstLoadActivity. The back arrow and the system back key share one rule, which pops fragments
 * until one remains and then finishes.
 */
package com.alvinix.king.activitys;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.alvinix.king.R;
import com.alvinix.king.fragment.MusicAlbumList;
import com.alvinix.king.models.MusicDetailBeen;
import com.alvinix.king.utils.Constant;

public class MusicAlbumActivity extends AppCompatActivity {


    @BindView(R.id.adView)
    AdView adView;

    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_demo);
        ButterKnife.bind(this);

        // The flag is null when the extra is absent; equalsIgnoreCase on the constant then returns
        // false, so a fragment is still opened, with a null flag.
        String flag = getIntent().getStringExtra(Constant.PAGE_FLAG);

        if (!Constant.PAGE_FLAG_COLLAGE.equalsIgnoreCase(flag)){
            MusicAlbumList musicAlbumList = new MusicAlbumList();
            openFragment(MusicAlbumList.newInstance(flag));
        }

        adRequest = new AdRequest.Builder().build();

        //setting the ad listner here
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                //This method is called when ad is loaded successfully
            }


            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
                Log.e("onAdClosed","====>>>Ad left application!");

                //This method is called whenever the user clicks on an Ad and gets redirected outside your App.
            }

            @Override
            public void onAdClosed() {
                Log.e("onAdClosed","====>>>Ad is closed!");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("onAdFailedToLoad","====>>>Ad failed to load! error code:  "+ errorCode);
                //This method is called whenever an App fails to retrieve an ad.
            }
        });


        // Load ads //
        adView.loadAd(adRequest);

    }

    public void openFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every call adds a back stack entry, the first fragment included, so after onCreate the
        // stack already holds one entry; onBackPressed counts on that.
        transaction.replace(R.id.fragm, fragment);
        transaction.addToBackStack(fragment.toString());
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("activity","================>>>>>>>>>>>>>>");
        MusicDetailBeen musicDetailBeen = new MusicDetailBeen();
        // Only request code 201 with RESULT_OK is handled. Any other result, or a 201 result where
        // is_option_use is false, leaves this activity open and unchanged.
        if (requestCode == 201 && resultCode == RESULT_OK){

            boolean is_trim = data.getBooleanExtra("is_trim",false);
            boolean is_option_use = data.getBooleanExtra("is_option_use",false);
            if (is_trim && is_option_use){
                musicDetailBeen.musicPath = data.getStringExtra("trim_music_path");
                musicDetailBeen.duration = data.getStringExtra("music_time");
                musicDetailBeen.title = data.getStringExtra("music_name");
                Intent intent = getIntent();
                // The intent that started this activity is reused as the result, so its original
                // extras go back together with the "music" JSON.
                intent.putExtra("music",new Gson().toJson(musicDetailBeen));
                setResult(RESULT_OK,intent);
                finish();
            }else if (is_option_use && !is_trim){
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing FirstLoadActivity in the task is
                // brought forward and the activities above it are removed; loadmyvideo and a
                // PAGER_TYPE of 3 go along as extras.
                Intent intent = new Intent(this, FirstLoadActivity.class);
                intent.putExtra("loadmyvideo", true);
                intent.putExtra(Constant.PAGER_TYPE,3);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }

    }

    @OnClick(R.id.iv_back)
    public void onClickBack(){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The bottom entry is the first fragment, so popping it would leave an empty container; at
        // a count of 1 or less the activity finishes instead.
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
