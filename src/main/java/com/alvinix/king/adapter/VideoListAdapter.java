/*
 * Shows a list of videos as rows, each with a thumbnail and a duration, and reports a tapped row
 * to a listener. onCreateViewHolder inflates a row, and the holder binds its views.
 * onBindViewHolder then fills them from the item at that position and attaches a click handler.
 * The listener receives the page flag given at construction, so one callback can tell which screen
 * the pick came from. It also receives the file path and the duration text shown in the row.
 */
package com.alvinix.king.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alvinix.king.R;
import com.alvinix.king.fragment.VideoFolderListFragment;
import com.alvinix.king.models.videoDetalis;
import com.alvinix.king.utils.Utils;
import com.alvinix.king.widget.MyTextView;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.MyViewHolder> {
    VideoFolderListFragment fragment;
    private Context mContext;
    Animation animation;
    ArrayList<videoDetalis> videoFiles;
    String pageFlag;
    private int selectedIndex = 0;
    private int clcik_btn = 0;
    VideoListAdapter.onSelectVideoListener selectVideoListener;

    public VideoListAdapter(Context mContext, ArrayList<videoDetalis> videoFiles, String pageFlag, VideoListAdapter.onSelectVideoListener selectVideoListener) {

        this.mContext = mContext;
        this.videoFiles = videoFiles;
        this.pageFlag = pageFlag;
        this.selectVideoListener = selectVideoListener;
    }


    @Override
    public VideoListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videolist_rowlist, parent, false);

        return new VideoListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoListAdapter.MyViewHolder holder, final int position) {
        // The duration text comes from Utils.getVideoTime, which receives both the stored time and
        // the file path.
        holder.tv_time.setText(Utils.getVideoTime(mContext, videoFiles.get(position).videotime, videoFiles.get(position).videopath));
        Glide.with(mContext).load("file://" + videoFiles.get(position).videopath).placeholder(R.drawable.placeholder).into(holder.iv_image);

        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override


            public void onClick(View v) {
                // The time sent is read back from the text view, so it is exactly what this bind
                // wrote there. The position is the one captured when the row was bound.
                selectVideoListener.onSelect(pageFlag, videoFiles.get(position).videopath, holder.tv_time.getText().toString());
            }
        });

    }

    @Override
    public int getItemCount() {
        return videoFiles.size();
    }

    /**
     * Callback for a tapped row. selectVideoListener must be non-null, because the click handler
     * calls it without a check.
     */
    public interface onSelectVideoListener {
        public void onSelect(String pageFlag, String videoPath, String time);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView iv_image;

        @BindView(R.id.tv_time)
        MyTextView tv_time;

        @BindView(R.id.rl_root)
        RelativeLayout rl_root;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
