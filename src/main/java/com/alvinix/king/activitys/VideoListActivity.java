/*
 * Lets the user pick videos from the device's external media store into a selection strip and pass
 * them on, either for a collage or, in edit mode, for editing. onCreate builds one
 * OnVidoeSelectListner and shares it between the grid adapter (VideoListAdapter1 over al_video)
 * and the strip adapter (UserSelectVideoAdapter over al_user_video). It then starts
 * GetAllVideoAsyn, which queries videos on a background thread and swaps the result into the grid
 * in onPostExecute. The count field tracks the selection and is pushed to the count label and to
 * the grid adapter after selection changes. onclickNext checks count against the mode before
 * handing al_user_video to the grid adapter, and a trimmed video comes back from VideoCutActivity
 * through onActivityResult under request code 1001.
 */
package com.alvinix.king.activitys;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.alvinix.king.R;
import com.alvinix.king.adapter.UserSelectVideoAdapter;
import com.alvinix.king.adapter.VideoListAdapter1;
import com.alvinix.king.dialog.AdsLoadDialog;
import com.alvinix.king.interfaces.OnVidoeSelectListner;
import com.alvinix.king.models.VideoCollageBeen1;
import com.alvinix.king.models.videoDetalis;
import com.alvinix.king.utils.Constant;

import java.util.ArrayList;

public class VideoListActivity extends AppCompatActivity {
    @BindView(R.id.rv_marge_video)
    RecyclerView rv_marge_video;
    @BindView(R.id.rv_select_video)
    RecyclerView rv_select_video;
    @BindView(R.id.tv_loading)
    TextView tv_loading;
    @BindView(R.id.tv_select_vide_count)
    TextView tv_select_vide_count;

    VideoListAdapter1 listAdapter;
    UserSelectVideoAdapter userSelectVideoAdapter;
    /**
     * Videos shown in the selection strip, in the order they were picked; the whole list is handed
     * to the grid adapter when Next is accepted.
     */
    public ArrayList<videoDetalis> al_user_video = new ArrayList<>();
    /**
     * Static, so the scanned list is not tied to a single instance; onPostExecute replaces it with
     * the scan result, and the unselect callbacks clear is_selected on its entries by matching
     * paths case-insensitively.
     */
    public static ArrayList<videoDetalis> al_video = new ArrayList<>();
    ArrayList<videoDetalis> videoList;
    OnVidoeSelectListner onVidoeSelectListner;
    /**
     * Passed to onClickNext as built here; no field of it is set in this class.
     */
    VideoCollageBeen1.CollageRatioListBeen1 collageListBeen = new VideoCollageBeen1().new CollageRatioListBeen1();
    String musicpath;
    /**
     * Number of selected videos: raised on each select, lowered per matching path on unselect,
     * reset to 0 when all are removed, and checked by onclickNext.
     */
    int count = 0;
    Context context;

    //ad in videolist
    @BindView(R.id.fl_adplaceholder)
    FrameLayout fl_adplaceholder;
    @BindView(R.id.adView)
    AdView adView;
    com.google.android.gms.ads.AdRequest adRequest;
    Runnable adsRunnable;
    Handler adsHandler = new Handler();
    AdsLoadDialog adsLoadDialog;
    /**
     * Read from the launching intent's "isVideoEdit" extra, default false; it switches Next
     * between needing exactly one video and needing at least two.
     */
    boolean isVideoEdit=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        context = this;
        adsLoadDialog = new AdsLoadDialog(context);
        isVideoEdit = getIntent().getBooleanExtra("isVideoEdit",false);
        // A three-column grid of all device videos, with a horizontal strip of the chosen ones.
        rv_marge_video.setLayoutManager(new GridLayoutManager(this, 3));
        rv_select_video.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The same listener instance goes to both adapters, so selections made in either list flow
        // through these callbacks and keep count in step.
        onVidoeSelectListner = new OnVidoeSelectListner() {
            @Override
            public void onVideoSelect(videoDetalis videodetails, int position) {
               // Appends to the list the strip adapter was built on, so notifyDataSetChanged alone
               // shows the new entry; the grid learns the new total through updateCount.
               al_user_video.add(videodetails);
               count++;
               userSelectVideoAdapter.notifyDataSetChanged();
               tv_select_vide_count.setText(""+count);
               listAdapter.updateCount(count);
            }

            @Override
            public void onUserVideoUnSelect(videoDetalis videodetails) {
                // Removal started from the strip: clears the grid flag on each scanned video whose
                // path matches, ignoring case, and lowers count once per match.
                for (int i = 0; i < al_video.size(); i++) {
                    if (videodetails.videopath.equalsIgnoreCase(al_video.get(i).videopath)) {
                        al_video.get(i).is_selected = false;
                        count--;
                    }
                }
                tv_select_vide_count.setText(""+count);
                listAdapter.updateCount(count);
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onVideoUnSelect(videoDetalis videodetails) {
                // Removal started from the grid: deletes each strip entry with the same path,
                // ignoring case, and lowers count once per entry removed.
                for (int i = 0; i < al_user_video.size(); i++) {
                    if (videodetails.videopath.equalsIgnoreCase(al_user_video.get(i).videopath)) {
                        al_user_video.remove(i);
                        // The next entry has moved into i.
                        i--;
                        count--;
                    }
                }
                tv_select_vide_count.setText(""+count);
                listAdapter.updateCount(count);
                userSelectVideoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAllVideoRemove(ArrayList<videoDetalis> arrayList) {
                // Clears is_selected in the grid for each path in the given list; count is then
                // set straight to 0 rather than lowered per match.
                for (videoDetalis videodetails : arrayList) {
                    for (int j = 0; j < al_video.size(); j++) {
                        if (videodetails.videopath.equalsIgnoreCase(al_video.get(j).videopath)) {
                            al_video.get(j).is_selected = false;
                        }
                    }
                }
                listAdapter.notifyDataSetChanged();
                count=0;
                tv_select_vide_count.setText(""+count);
                listAdapter.updateCount(count);
            }

            @Override
            public void onVideoSelectForCut(String path, String videoTime) {
                // Opens the trimmer for one video; onActivityResult checks request code 1001 to
                // take the trimmed path back.
                Intent i=new Intent(context, VideoCutActivity.class);
                i.putExtra(Constant.VIDEO_PATH,path);
                i.putExtra(Constant.VIDEO_TIME,videoTime);
                i.putExtra("isVideoColg",true);
                startActivityForResult(i,1001);
            }
        };
        // al_video is still the empty initial list at this point; the scan result reaches the
        // adapter later through ChangeArraylist.
        listAdapter = new VideoListAdapter1(context, al_video, 4, this, onVidoeSelectListner, isVideoEdit);
        rv_marge_video.setAdapter(listAdapter);

        userSelectVideoAdapter = new UserSelectVideoAdapter(context, al_user_video, onVidoeSelectListner);
        rv_select_video.setAdapter(userSelectVideoAdapter);

        // The scan runs off the main thread; tv_loading stays visible until onPostExecute hides
        // it.
        GetAllVideoAsyn asyn = new VideoListActivity.GetAllVideoAsyn();
        asyn.execute();

        adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        // The ad listener only logs close, failure and leave events; open and load add nothing
        // beyond the base behaviour.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.e("onAdClosed","====>>>Ad is closed!");
            }

            @Override
            public void onAdFailedToLoad(int error) {
                Log.e("onAdFailedToLoad","====>>>Ad failed to load! error code:  errorCode,"+error);
            }

            @Override
            public void onAdLeftApplication() {
                Log.e("onAdClosed","====>>>Ad left application!");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
            }
        });

        adView.loadAd(adRequest);
    }

    @OnClick(R.id.bt_clear)
    public void onClickClear() {
        // Delegates to the strip adapter, which owns the selected list.
        userSelectVideoAdapter.ClearAllVideos();
    }

    @OnClick(R.id.iv_next)
    public void onclickNext() {
        // Edit mode needs exactly one selected video and collage mode needs at least two;
        // otherwise a toast is shown and nothing proceeds. Example: count 1 in collage mode shows
        // "Please Selects video".
        if (isVideoEdit){
            if (count == 1) {
                listAdapter.onClickNext(collageListBeen, musicpath, al_user_video,isVideoEdit);
            } else {
                Toast.makeText(context, "Please Selects one video only!!", Toast.LENGTH_SHORT).show();
            }
        }else {
            if (count > 1) {
                listAdapter.onClickNext(collageListBeen, musicpath, al_user_video,isVideoEdit);
            } else {
                Toast.makeText(context, "Please Selects video", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }

    /**
     * A non-static inner task, so it can reach getContentResolver and this activity's adapter and
     * label fields.
     */
    public class GetAllVideoAsyn extends AsyncTask<Void, Void, ArrayList<videoDetalis>> {


        @Override
        protected ArrayList<videoDetalis> doInBackground(Void... voids) {
            ArrayList<videoDetalis> arrayList = new ArrayList<>();
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] projection =
                    {
                            MediaStore.Video.Media.DATA,
                            MediaStore.Video.Media.DISPLAY_NAME,
                            MediaStore.Video.Media.DURATION
                    };
            // Sorted newest first by DATE_ADDED; only the path, display name and duration columns
            // are read.
            Cursor cursor = getContentResolver().query(uri, projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
            // Any exception ends the scan and keeps the rows read so far. On an empty result,
            // reading the first row throws and the list stays empty; a null cursor throws at
            // moveToFirst.
            try {
                cursor.moveToFirst();
                do {
                    Log.e("yes audio", "===========>>>>>>>");
                    videoDetalis videodetails = new videoDetalis();
                    videodetails.videoName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                    videodetails.videopath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    String duration =  cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    Log.e("duration","======>>>>"+duration);
                    if (duration!=null){
                        try {
                            // Duration is in milliseconds. For example, "125000" gives 125
                            // seconds, which is 2 minutes and 5 seconds, formatted as "02:05".
                            long seconds = Long.valueOf(duration) / 1000;
                            long minutes = seconds / 60;
                            seconds = seconds % 60;
                            if (seconds < 10) {
                                videodetails.videotime =String.format("%02d",minutes)  + ":" +String.format("%02d",seconds);
                            } else {
                                videodetails.videotime = String.format("%02d",minutes)  + ":" +String.format("%02d",seconds);
                            }

                        } catch (NumberFormatException e) {
                            // A non-numeric duration is kept as its raw text.
                            videodetails.videotime = duration;
                        }
                    }else {
                        // A missing duration is shown as "0".
                        videodetails.videotime ="0";
                    }
                    videodetails.is_selected = false;
                    arrayList.add(videodetails);
                } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (cursor != null)
                cursor.close();
            return arrayList;
        }


        @Override
        protected void onPostExecute(ArrayList<videoDetalis> alCustom) {
            super.onPostExecute(alCustom);
            // This replaces the static reference instead of refilling the old list, so the adapter
            // has to be handed the new list.
            al_video = alCustom;
            listAdapter.ChangeArraylist(al_video);
            tv_loading.setVisibility(View.GONE);
        }
    }

    /**
     * Posts a call to the grid adapter's loadNextActivity after Constant.ADS_LOAD_TIME, keeping
     * the runnable in adsRunnable.
     */
    private void showInterstitial() {
        adsHandler.postDelayed(adsRunnable = new Runnable() {
            @Override
            public void run() {
                Log.e("load showInterstitial","=====>>>");
                listAdapter.loadNextActivity(adsLoadDialog);
            }
        }, Constant.ADS_LOAD_TIME);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the trimmer started with 1001 is handled; the "cut_path"
        // extra goes to the grid adapter's updateArraylist, then the label and the adapter are
        // refreshed with the current count.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Log.e("VideoListActivity1", "=====>>>>");

            String videoPath = data.getStringExtra("cut_path");

            listAdapter.updateArraylist(videoPath);
            userSelectVideoAdapter.notifyDataSetChanged();
            tv_select_vide_count.setText(""+count);
            listAdapter.updateCount(count);
        }
    }

    /**
     * Sets the label from a count supplied by the caller, without changing the count field.
     */
    public void updateVideocount(int count) {
        tv_select_vide_count.setText(""+count);
    }
}
