package com.alvinix.king.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alvinix.king.R;
import com.alvinix.king.activitys.MargeVideoActivity;
import com.alvinix.king.fragment.VideoFolderListFragment;
import com.alvinix.king.interfaces.OnVidoeSelectListner;
import com.alvinix.king.models.videoDetalis;
import com.alvinix.king.utils.Utils;
import com.alvinix.king.widget.MyTextView;

import java.util.ArrayList;

/**
 * Lists videos with a thumbnail, duration and selection checkbox, and enforces a cap on how many
 * can be selected. A tap flips the video's is_selected flag, both in this adapter's list and in
 * MargeVideoActivity.al_video at the same index. It then reports the change to the
 * OnVidoeSelectListner. video_count is incremented only on select. The owner can reset it through
 * updateCount.
 */
public class MargeVideoListAdapter extends RecyclerView.Adapter<MargeVideoListAdapter.MyViewHolder> {


    private Context mContext;
    ArrayList<videoDetalis> videoFiles;
    OnVidoeSelectListner onVidoeSelectListner;
    String pageFlag;
    private int selectedIndex = 0;
    private int clcik_btn = 0;
    VideoFolderListFragment fragment;
    Animation animation;
    int video_count = 0;


    /**
     * Largest number of videos that may be selected at once.
     */
    int squreNum = 5;


    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_video)
        ImageView iv_video;

        @BindView(R.id.tv_time)
        MyTextView tv_time;

        @BindView(R.id.chb_select)
        CheckBox chb_select;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Holders are never returned to the recycled pool, so a holder's captured position and
            // listener are not reused for another row.
            this.setIsRecyclable(false);
        }
    }


    public MargeVideoListAdapter(Context mContext, ArrayList<videoDetalis> videoFiles, OnVidoeSelectListner onVidoeSelectListner) {
        this.mContext = mContext;
        this.videoFiles = videoFiles;
        // Assigns the field to itself, so pageFlag stays null.
        this.pageFlag = pageFlag;
        this.onVidoeSelectListner = onVidoeSelectListner;
    }

    @Override
    public MargeVideoListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.marge_video_list_rowlist, parent, false);
        return new MargeVideoListAdapter.MyViewHolder(itemView);
    }

    @Override

    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The duration text comes from Utils.getVideoTime, given the stored time and the file
        // path.
        holder.tv_time.setText(Utils.getVideoTime(mContext, videoFiles.get(position).videotime, videoFiles.get(position).videopath));
        Glide.with(mContext).load("file://" + videoFiles.get(position).videopath).placeholder(R.drawable.placeholder).override(150, 150).into(holder.iv_video);
        holder.chb_select.setChecked(videoFiles.get(position).is_selected);
        holder.iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if(videoFiles.get(position).is_selected){
                    holder.chb_select.setChecked(false);
                    // Assumes al_video has the same order and at least as many entries as
                    // videoFiles, since the same index is used in both.
                    MargeVideoActivity.al_video.get(position).is_selected=false;
                    videoFiles.get(position).is_selected=false;
                    // The unselect branch leaves video_count unchanged. The listener or owner has
                    // to lower it through updateCount.
                    onVidoeSelectListner.onVideoUnSelect(videoFiles.get(position));
                }else {

                    // Example: with 4 selected, a fifth tap raises video_count to 5 and reports 5.
                    // A further tap on an unselected video finds 5 == squreNum, shows the toast
                    // and selects nothing.
                    if(video_count==squreNum){
                        Toast.makeText(mContext, "you should select "+squreNum+"videos", Toast.LENGTH_SHORT).show();
                    }else {
                        holder.chb_select.setChecked(true);
                        MargeVideoActivity.al_video.get(position).is_selected=true;
                        videoFiles.get(position).is_selected=true;
                        video_count=video_count+1;
                        onVidoeSelectListner.onVideoSelect(videoFiles.get(position), video_count);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return videoFiles.size();
    }


    public void ChangeArraylist(ArrayList<videoDetalis> alvideo) {
        // Swaps in the new list and redraws all rows. Existing selection flags and video_count are
        // kept as they are.
        this.videoFiles = alvideo;
        notifyDataSetChanged();
    }

    public void ClearAllSelction() {
        // Clears the flags by index in both lists, so al_video must be at least as long as
        // videoFiles. video_count is not reset here.
        for (int i = 0; i < videoFiles.size(); i++) {
            videoFiles.get(i).is_selected = false;
            MargeVideoActivity.al_video.get(i).is_selected = false;
        }
        notifyDataSetChanged();
    }

    public void updateCount(int count){
        video_count=count;
    }
}
