/*
 * Lists video folders by name and passes the position of a tapped folder to the
 * VideoFolderListFragment that owns the list. The fragment comes in through the only constructor
 * and is called without a null check, so it is required. Each tap reaches the fragment only after
 * Constant.VIEW_CLICk_DELAY milliseconds, because it is posted to a Handler.
 */
package com.alvinix.king.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvinix.king.R;
import com.alvinix.king.fragment.VideoFolderListFragment;
import com.alvinix.king.models.model_Video;
import com.alvinix.king.utils.Constant;
import com.alvinix.king.widget.MyTextView;

import java.util.ArrayList;

public class VideoFolderListAdapter extends RecyclerView.Adapter<VideoFolderListAdapter.MyViewHolder> {
    Animation animation;
    /**
     * This is the caller's list, held by reference. Its size sets the row count, and its
     * str_folder fields supply the labels.
     */
    ArrayList<model_Video> videoFiles;

    VideoFolderListFragment fragment;
    private int selectedIndex = 0;
    private int clcik_btn = 0;
    private Context mContext;

    public VideoFolderListAdapter(Context mContext, ArrayList<model_Video> videoFiles,VideoFolderListFragment fragment) {
        this.mContext = mContext;
        this.videoFiles = videoFiles;
        this.fragment =fragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.videofolder_rwolist, viewGroup, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int pos) {
        // Each model_Video provides its folder name through str_folder.
        myViewHolder.tv_folder_name.setText(videoFiles.get(pos).str_folder);
        // The whole root layout is the tap target, not only the text.
        myViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // new Handler() attaches to the looper of the thread running onClick, which is the
                // UI thread, so the fragment callback also runs there after the delay. Each tap
                // posts its own call, so two quick taps lead to two calls.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Passes the position fixed when this row was bound, which is an index
                        // into videoFiles.
                        fragment.onClickVideoFolder(pos);
                    }
                },Constant.VIEW_CLICk_DELAY);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoFiles.size();
    }


    /**
     * Row holder. ButterKnife.bind fills the folder label and root layout from
     * videofolder_rwolist.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_folder_name)
        MyTextView tv_folder_name;
        @BindView(R.id.ll_root)
        RelativeLayout ll_root;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
