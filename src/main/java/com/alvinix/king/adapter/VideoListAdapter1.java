/*
 * Shows a grid of videos that the user taps either to open one in the single-video editor or to
 * pick several for a collage. Picks are stored as the is_selected flag on each item and mirrored
 * into VideoListActivity.al_video at the same index. video_count, mapOfVideo, videoPath and
 * selectedVideo are updated alongside. The click handler set in onBindViewHolder changes this
 * state and then refreshes the whole list, so every row's overlay is redrawn from the flags.
 * onClickNext or loadNextActivity then hands the chosen items to the collage screen as a JSON
 * list.
 */
package com.alvinix.king.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvinix.king.R;
import com.alvinix.king.activitys.VideoCollageEditActivity;
import com.alvinix.king.activitys.VideoEdittingActivity;
import com.alvinix.king.activitys.VideoListActivity;
import com.alvinix.king.dialog.AdsLoadDialog;
import com.alvinix.king.interfaces.OnVidoeSelectListner;
import com.alvinix.king.models.VideoCollageBeen1;
import com.alvinix.king.models.videoDetalis;
import com.alvinix.king.utils.Utils;
import com.alvinix.king.widget.MyTextView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class VideoListAdapter1 extends RecyclerView.Adapter<VideoListAdapter1.MyViewHolder> {
    private Context mContext;
    Animation animation;
    ArrayList<videoDetalis> videoFiles;
    String pageFlag;
    private int selectedIndex = 0;
    private int clcik_btn = 0;
    /**
     * Number of picks counted by the click handler and updateArraylist, or set by updateCount; it
     * is compared with squreNum to refuse further picks.
     */
    int video_count = 0;
    String videoPath;
    VideoListActivity videoListActivity;
    videoDetalis selectedVideo;
    boolean isVideoEdit = false;
    /**
     * Number of videos the collage needs; it stays 0 unless a constructor sets it.
     */
    int squreNum = 0;
    /**
     * Picked items keyed by their list position at the time of the pick.
     */
    HashMap<Integer, videoDetalis> mapOfVideo = new HashMap<>();
    /**
     * Items packed by onClickNext for the collage screen; loadNextActivity sends this same list.
     */
    ArrayList<videoDetalis> videopathlist = new ArrayList<>();
    OnVidoeSelectListner onVidoeSelectListner;

    /**
     * Leaves the activity and listener null, edit mode off, and selectedVideo null.
     */
    public VideoListAdapter1(Context mContext, ArrayList<videoDetalis> videoFiles, int squreNum) {

        this.mContext = mContext;
        this.videoFiles = videoFiles;
        this.squreNum = squreNum;
    }

    public VideoListAdapter1(Context mContext, ArrayList<videoDetalis> videoFiles) {

        this.mContext = mContext;
        this.videoFiles = videoFiles;
        this.pageFlag = pageFlag;
    }

    /**
     * Leaves the listener null and edit mode off; selectedVideo starts as an empty item rather
     * than null.
     */
    public VideoListAdapter1(Context mContext, ArrayList<videoDetalis> videoFiles, int squreNum, VideoListActivity videoListActivity) {

        this.mContext = mContext;
        this.videoFiles = videoFiles;
        this.squreNum = squreNum;
        this.videoListActivity = videoListActivity;
        selectedVideo = new videoDetalis();
    }

    /**
     * Only this constructor sets onVidoeSelectListner and isVideoEdit. The others leave the
     * listener null, so picks are not reported, and edit mode off.
     */
    public VideoListAdapter1(Context mContext, ArrayList<videoDetalis> videoFiles, int squreNum, VideoListActivity videoListActivity, OnVidoeSelectListner onVidoeSelectListner, boolean isVideoEdit) {

        this.mContext = mContext;
        this.videoFiles = videoFiles;
        this.squreNum = squreNum;
        this.videoListActivity = videoListActivity;
        this.onVidoeSelectListner = onVidoeSelectListner;
        this.isVideoEdit = isVideoEdit;
        selectedVideo = new videoDetalis();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videolist_rowlist1, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The stored time string is shown exactly as stored, without formatting.
        holder.tv_time.setText(videoFiles.get(position).videotime);
        Glide.with(mContext).load("file://" + videoFiles.get(position).videopath).placeholder(R.drawable.ic_launcher_background).into(holder.iv_video);

        // Both branches set the visibility, so the overlay always matches the item's flag.
        if (videoFiles.get(position).is_selected) {
            holder.rl_select_imgbg.setVisibility(View.VISIBLE);
        } else {
            holder.rl_select_imgbg.setVisibility(View.GONE);
        }
        holder.iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode a tap only opens the editor for a video that passes
                // Utils.isValidVideoSelect; no pick state changes.
                if (isVideoEdit) {
                    if (Utils.isValidVideoSelect(videoFiles.get(position).videotime)) {

                        Intent intent = new Intent(mContext, VideoEdittingActivity.class);
                        intent.putExtra("videopath", videoFiles.get(position).videopath);
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "Please select below 30 sec video or cut video", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // A tap on a picked item un-picks it both here and in al_video at the same
                    // index, so al_video must be at least as long as this list and aligned with it
                    // by position.
                    if (videoFiles.get(position).is_selected) {
                        holder.rl_select_imgbg.setVisibility(View.GONE);
                        VideoListActivity.al_video.get(position).is_selected = false;
                        videoFiles.get(position).is_selected = false;
                        videoPath = null;
                        // After an un-pick, getSelectVideoPath returns null even if other items
                        // are still picked.
                        selectedVideo = null;
                        mapOfVideo.remove(position);
                        if (onVidoeSelectListner != null)
                            onVidoeSelectListner.onVideoUnSelect(videoFiles.get(position));
                    } else if (video_count == squreNum) {
                        Toast.makeText(mContext, "you should select " + squreNum + "videos", Toast.LENGTH_SHORT).show();

                    } else {
                        // A video that fails isValidVideoSelect is not picked; instead the
                        // listener is offered its path and time for cutting.
                        if (Utils.isValidVideoSelect(videoFiles.get(position).videotime)) {

                            holder.rl_select_imgbg.setVisibility(View.VISIBLE);
                            videoPath = videoFiles.get(position).videopath;
                            selectedVideo = videoFiles.get(position);
                            videoFiles.get(position).is_selected = true;
                            // The count is incremented before it is passed to the listener, so the
                            // first pick reports 1.
                            video_count++;
                            VideoListActivity.al_video.get(position).is_selected = true;
                            mapOfVideo.put(position, videoFiles.get(position));

                            if (onVidoeSelectListner != null)
                                onVidoeSelectListner.onVideoSelect(videoFiles.get(position), video_count);
                        } else {
                            Toast.makeText(mContext, "Please select below 30 sec video or cut video", Toast.LENGTH_SHORT).show();
                            if (onVidoeSelectListner != null)
                                onVidoeSelectListner.onVideoSelectForCut(videoFiles.get(position).videopath, videoFiles.get(position).videotime);
                        }
                    }
                    // Every tap outside edit mode ends with a full refresh, which redraws each
                    // row's overlay from the flags.
                    notifyDataSetChanged();
                }

            }

        });
    }


    /**
     * Returns the last picked item. It is null after an un-pick and also with the first two
     * constructors before any pick. With the constructors that take a VideoListActivity, it is an
     * empty item until the first pick.
     */
    public videoDetalis getSelectVideoPath() {
        return selectedVideo;
    }

    @Override
    public int getItemCount() {
        return videoFiles.size();
    }

    /**
     * Swaps in a new list but keeps video_count, mapOfVideo and selectedVideo unchanged.
     */
    public void ChangeArraylist(ArrayList<videoDetalis> videoFiles) {
        this.videoFiles = videoFiles;
        notifyDataSetChanged();
    }

    /**
     * Inserts a new, already selected item at the top. The listener is told after the refresh,
     * with the raised count.
     */
    public void updateArraylist(String videoPath) {
        videoDetalis videoDetalisa = new videoDetalis();
        videoDetalisa.videopath = videoPath;
        videoDetalisa.is_selected = true;
        videoFiles.add(0, videoDetalisa);
        // The inserted item counts toward squreNum, just like a tapped pick.
        video_count++;
        mapOfVideo.put(0, videoFiles.get(0));
        notifyDataSetChanged();
        if (onVidoeSelectListner != null)
            onVidoeSelectListner.onVideoSelect(videoFiles.get(0), video_count);
        Log.e("updateArraylist", "=====>>>" + videoPath);
    }

    /**
     * Overwrites the count that the click handler compares with squreNum; nothing else changes.
     */
    public void updateCount(int video_count) {
        this.video_count = video_count;
    }

    /**
     * Clears every flag here and in al_video and resets the count to 0. mapOfVideo, videoPath and
     * selectedVideo are left as they were. al_video must be at least as long as this list.
     */
    public void ClearAllSelction() {
        for (int i = 0; i < videoFiles.size(); i++) {
            videoFiles.get(i).is_selected = false;
            VideoListActivity.al_video.get(i).is_selected = false;
        }
        video_count = 0;
        notifyDataSetChanged();

    }

    /**
     * With single set, this opens the first item of the given list in the editor, so that list
     * must not be empty. Otherwise, while video_count does not exceed squreNum, the given list is
     * copied into videopathlist and sent to the collage screen.
     */
    public void onClickNext(VideoCollageBeen1.CollageRatioListBeen1 collageRatio, String ratio, ArrayList<videoDetalis> videoDetalis, boolean single) {

        if (single) {
            Intent intent = new Intent(mContext, VideoEdittingActivity.class);
            intent.putExtra("videopath", videoDetalis.get(0).videopath);
            mContext.startActivity(intent);
        } else {
            if (video_count <= squreNum) {
                videopathlist.clear();
                for (videoDetalis detalis : videoDetalis) {
                    videopathlist.add(detalis);
                }
                // The TypeToken carries the element type, so Gson writes each entry as a
                // videoDetalis object in a JSON array.
                Gson gson = new Gson();
                Type userType = new TypeToken<ArrayList<videoDetalis>>() {
                }.getType();
                String listOfTestObject = gson.toJson(videopathlist, userType);
                Intent intent = new Intent(mContext, VideoCollageEditActivity.class);
                intent.putExtra("videolist", listOfTestObject);
                mContext.startActivity(intent);
            } else {
                Toast.makeText(mContext, "please Select " + squreNum + " videos.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Does the same hand-off as onClickNext, but hides the dialog first and sends videopathlist as
     * it stands, which is empty unless onClickNext filled it.
     */
    public void loadNextActivity(AdsLoadDialog adsLoadDialog) {
        Gson gson = new Gson();
        Type userType = new TypeToken<ArrayList<videoDetalis>>() {
        }.getType();
        String listOfTestObject = gson.toJson(videopathlist, userType);
        Intent intent = new Intent(mContext, VideoCollageEditActivity.class);
        intent.putExtra("videolist", listOfTestObject);
        adsLoadDialog.hideDialog();
        mContext.startActivity(intent);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_video)
        PorterShapeImageView iv_video;

        @BindView(R.id.tv_time)
        MyTextView tv_time;

        @BindView(R.id.rl_select_imgbg)
        RelativeLayout rl_select_imgbg;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Rows are never recycled, so each holder stays tied to its own position.
            setIsRecyclable(false);
        }
    }

}
