/*
 * Shows the user's selected videos as a RecyclerView list, where each row holds a Glide thumbnail
 * and a clear button. The adapter edits the caller's list in place. Before a removal it passes the
 * removed videoDetalis object to the OnVidoeSelectListner, and before a full clear it passes the
 * whole list, but only when a listener was given. The folder/position constructor sets no
 * listener, so removals made through it notify nobody.
 */
package com.alvinix.king.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alvinix.king.R;
import com.alvinix.king.interfaces.OnVidoeSelectListner;
import com.alvinix.king.models.videoDetalis;

import java.util.ArrayList;

public class UserSelectVideoAdapter extends RecyclerView.Adapter<UserSelectVideoAdapter.UserVideoViewHolder> {

    int orignal_imag_pos, folder_pos;
    Context context;
    OnVidoeSelectListner vidoeSelectListner;
    /**
     * This is the caller's list, held by reference. Every bind, removal and count reads it.
     */
    private ArrayList<videoDetalis> al_userselect_video;

    public UserSelectVideoAdapter(Context context, ArrayList<videoDetalis> al_userselect_video, OnVidoeSelectListner videoSelectListner) {
        this.al_userselect_video = al_userselect_video;
        this.context = context;
        this.vidoeSelectListner = videoSelectListner;
    }

    public UserSelectVideoAdapter(Context context, ArrayList<videoDetalis> al_userselect_video, int folder_pos, int orignal_imag_pos) {
        this.al_userselect_video = al_userselect_video;
        this.context = context;
        this.folder_pos = folder_pos;
        this.orignal_imag_pos = orignal_imag_pos;
    }

    @NonNull
    @Override
    public UserVideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.all_selectd_video_rowlist, viewGroup, false);
        return new UserVideoViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull final UserVideoViewHolder userImageViewHolder, final int position) {
        // Glide loads from the local video path written as a file URI. The placeholder drawable
        // fills the ImageView until the load finishes.
        Glide.with(context).load("file://" + al_userselect_video.get(position).videopath).
                placeholder(R.drawable.placeholder).into(userImageViewHolder.iv_select_image);
        userImageViewHolder.iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the model object before it is removed, while the item is
                // still at this position. The folder/position constructor sets none.
                if (vidoeSelectListner != null)
                    vidoeSelectListner.onUserVideoUnSelect(al_userselect_video.get(position));
                // After the removal, notifyDataSetChanged rebinds all rows, so each row's click
                // listener gets a position that matches the shortened list.
                al_userselect_video.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The listener receives the list before clear() empties it, so it can still read every video
     * that was removed. The caller's list is empty afterwards.
     */
    public void ClearAllVideos() {
        if (vidoeSelectListner != null)
            vidoeSelectListner.onAllVideoRemove(al_userselect_video);
        al_userselect_video.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return al_userselect_video.size();
    }

    /**
     * Row holder. ButterKnife.bind fills both ImageViews from the all_selectd_video_rowlist
     * layout.
     */
    public class UserVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select_image)
        ImageView iv_select_image;
        @BindView(R.id.iv_clear)
        ImageView iv_clear;

        public UserVideoViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
