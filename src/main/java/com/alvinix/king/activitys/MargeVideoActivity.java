/*
 * Loads all device videos on a background task into a three-column grid and mirrors the user's
 * picks in a horizontal strip. Both adapters share one listener. A pick or unpick in the grid
 * edits al_user_video, a removal from the strip clears that video's selected flag, and Clear all
 * resets the grid. Each of these paths ends in updateCount, which keeps the counter text, the grid
 * adapter's count and the strip in step. Next needs at least two picks and passes them as JSON to
 * UserFinalSelectedVideos.
 */
package com.alvinix.king.activitys;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvinix.king.R;
import com.alvinix.king.adapter.MargeVideoListAdapter;
import com.alvinix.king.adapter.UserSelectVideoAdapter;
import com.alvinix.king.interfaces.OnVidoeSelectListner;
import com.alvinix.king.models.videoDetalis;
import com.alvinix.king.widget.MyTextView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Lists every video to choose two to five for the merger, shown in a strip with their count.
 * Next hands the chosen ones on, to be ordered and merged.
 */
public class MargeVideoActivity extends AppCompatActivity {

    /**
     * Index-aligned with the grid's list; MargeVideoListAdapter marks choices in both.
     */
    public static ArrayList<videoDetalis> al_video = new ArrayList<>();
    /**
     * The picks in the order made; the strip adapter shows this same list.
     */
    ArrayList<videoDetalis> al_user_video = new ArrayList<>();
    /**
     * Number of picks, changed only through updateCount.
     */
    int count = 0;
    Context context;

    @BindView(R.id.rv_marge_video)
    RecyclerView rv_marge_video;
    @BindView(R.id.tv_loading)
    MyTextView tv_loading;
    @BindView(R.id.tv_select_vide_count)
    MyTextView tv_select_vide_count;
    @BindView(R.id.rv_select_video)
    RecyclerView rv_select_video;
    @BindView(R.id.adView)
    AdView adView;

    MargeVideoListAdapter listAdapter;
    UserSelectVideoAdapter userSelectVideoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        context = this;

        rv_marge_video.setLayoutManager(new GridLayoutManager(this, 3));
        rv_select_video.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        OnVidoeSelectListner onVidoeSelectListner = new OnVidoeSelectListner() {
            @Override
            public void onVideoSelect(videoDetalis videodetails, int position) {
                al_user_video.add(videodetails);
                updateCount(count + 1);
            }

            @Override
            public void onVideoUnSelect(videoDetalis videodetails) {
                // ArrayList.remove drops the first element equal to the one passed.
                al_user_video.remove(videodetails);
                updateCount(count - 1);
            }

            @Override
            public void onUserVideoUnSelect(videoDetalis videodetails) {
                // Called from the strip; clearing the flag and refreshing shows the grid tile as
                // unpicked again.
                videodetails.is_selected = false;
                updateCount(count - 1);
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAllVideoRemove(ArrayList<videoDetalis> arrayList) {
                // Resets every grid selection and sets the count straight to 0 instead of stepping
                // it down.
                listAdapter.ClearAllSelction();
                updateCount(0);
            }

            @Override
            public void onVideoSelectForCut(String path, String videoTime) {
            }
        };
        listAdapter = new MargeVideoListAdapter(context, al_video, onVidoeSelectListner);
        rv_marge_video.setAdapter(listAdapter);
        userSelectVideoAdapter = new UserSelectVideoAdapter(context, al_user_video, onVidoeSelectListner);
        rv_select_video.setAdapter(userSelectVideoAdapter);
        // The grid first shows whatever the static al_video already holds, and gets the fresh list
        // when the task finishes.
        new GetAllVideoAsyn().execute();

        adView.loadAd(new AdRequest.Builder().build());
    }

    private void updateCount(int count) {
        this.count = count;
        // The empty-string prefix makes text of the int; setText with a bare int would look it up
        // as a string resource id.
        tv_select_vide_count.setText("" + count);
        listAdapter.updateCount(count);
        userSelectVideoAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.bt_clear)
    public void onClickClear() {
        // Clearing goes through the strip adapter, which holds the same list as al_user_video.
        userSelectVideoAdapter.ClearAllVideos();
    }

    @OnClick(R.id.iv_next)
    public void onClickNext() {
        // Two or more picks are required; with one or none a toast asks for more.
        if (count > 1) {
            // Gson turns the list into a string so it fits in an extra.
            startActivity(new Intent(context, UserFinalSelectedVideos.class).putExtra("videolist", new Gson().toJson(al_user_video)));
        } else {
            Toast.makeText(context, "Please Selects video", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }

    /**
     * Reads every video from the media store, newest first, with its length in milliseconds as
     * the grid's adapter expects it.
     */
    public class GetAllVideoAsyn extends AsyncTask<Void, Void, ArrayList<videoDetalis>> {
        @Override
        protected ArrayList<videoDetalis> doInBackground(Void... voids) {
            ArrayList<videoDetalis> arrayList = new ArrayList<>();
            String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION};
            Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                    MediaStore.Video.Media.DATE_ADDED + " DESC");
            // A null cursor gives an empty list.
            while (cursor != null && cursor.moveToNext()) {
                videoDetalis videodetails = new videoDetalis();
                videodetails.videopath = cursor.getString(0);
                videodetails.videoName = cursor.getString(1);
                // Kept as the raw DURATION string, in milliseconds.
                videodetails.videotime = cursor.getString(2);
                arrayList.add(videodetails);
            }
            if (cursor != null) {
                cursor.close();
            }
            return arrayList;
        }

        @Override
        protected void onPostExecute(ArrayList<videoDetalis> alCustom) {
            // Replaces the static list, so anything that reads al_video later sees this load.
            al_video = alCustom;
            listAdapter.ChangeArraylist(al_video);
            tv_loading.setVisibility(View.GONE);
        }
    }
}
