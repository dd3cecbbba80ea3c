/*
 * Shows a list of collage ratio labels as RecyclerView rows, with one text row for each
 * VideoCollageRatioBeen. Each row shows only that entry's ratio text, and this adapter attaches no
 * click handling. The two constructors differ only in whether a VideoFolderListFragment is stored.
 */
package com.alvinix.king.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvinix.king.R;
import com.alvinix.king.fragment.VideoFolderListFragment;
import com.alvinix.king.models.VideoCollageRatioBeen;
import com.alvinix.king.widget.MyTextView;

import java.util.ArrayList;

public class VideoCollageRatioAdapter extends RecyclerView.Adapter<VideoCollageRatioAdapter.MyViewHolder> {
    Animation animation;
    /**
     * This is the caller's list, held by reference. The text in each row and the row count both
     * come from it.
     */
    ArrayList<VideoCollageRatioBeen> ratioListBeens;
    VideoFolderListFragment fragment;
    private int selectedIndex = 0;
    private int clcik_btn = 0;
    private Context mContext;

    public VideoCollageRatioAdapter(Context mContext, ArrayList<VideoCollageRatioBeen> ratioListBeens) {
        this.mContext = mContext;
        this.ratioListBeens = ratioListBeens;
    }

    public VideoCollageRatioAdapter(Context mContext, ArrayList<VideoCollageRatioBeen> ratioListBeens, VideoFolderListFragment fragment) {
        this.mContext = mContext;
        this.ratioListBeens = ratioListBeens;
        this.fragment = fragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.videocollageratio_rowlist, viewGroup, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
        // The text comes from the ratio field of the entry at this index. The count uses the same
        // list, so indexes stay in range as long as the list does not change without a notify
        // call.
        myViewHolder.tv_ratio.setText(ratioListBeens.get(i).ratio);
    }

    @Override
    public int getItemCount() {
        return ratioListBeens.size();
    }


    /**
     * Holds the ratio label and its container, both filled by ButterKnife from
     * videocollageratio_rowlist.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ratio)
        MyTextView tv_ratio;

        @BindView(R.id.ll_ratio)
        LinearLayout ll_ratio;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
