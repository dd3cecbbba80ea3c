/*
 * Shows the images the user picked as a RecyclerView list, where each row holds a thumbnail and a
 * clear button. The adapter works directly on the list it is given, so removing a row also changes
 * the caller's list. Before a single removal it reports the image path to the
 * updateUserSelectImages listener, and before a full clear it reports the whole list, but only
 * when a listener was supplied. Thumbnails are loaded by Glide from local file paths.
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
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.alvinix.king.R;
import com.alvinix.king.interfaces.updateUserSelectImages;
import com.alvinix.king.models.ImageDetalis;

import java.util.ArrayList;

public class UserSelectImageAdapter extends RecyclerView.Adapter<UserSelectImageAdapter.UserImageViewHolder> {
    Context context;
    int orignal_imag_pos, folder_pos;
    updateUserSelectImages userSelectImagesinterface;
    /**
     * This is the caller's own list, held by reference. It backs every row, every removal and the
     * item count.
     */
    private ArrayList<ImageDetalis> al_userselect_image;

    public UserSelectImageAdapter(Context context, ArrayList<ImageDetalis> al_userselect_image, updateUserSelectImages userSelectImagesinterface) {
        this.al_userselect_image = al_userselect_image;
        this.context = context;
        this.userSelectImagesinterface = userSelectImagesinterface;
    }

    public UserSelectImageAdapter(Context context, ArrayList<ImageDetalis> al_userselect_image, int folder_pos, int orignal_imag_pos) {
        this.al_userselect_image = al_userselect_image;
        this.context = context;
        this.folder_pos = folder_pos;
        this.orignal_imag_pos = orignal_imag_pos;
    }

    @NonNull
    @Override
    public UserImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.all_selectd_image, viewGroup, false);
        return new UserImageViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull final UserImageViewHolder userImageViewHolder, final int position) {
        Glide.with(context).asBitmap()
                .load("file://" + al_userselect_image.get(position).getImage_path()).override(500, 500).into(userImageViewHolder.iv_select_image);
        userImageViewHolder.iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told before removal, while the item is still at this position.
                // The folder/position constructor sets none.
                if (userSelectImagesinterface != null)
                    userSelectImagesinterface.getUserSelectImages(al_userselect_image.get(position).getImage_path());
                // notifyDataSetChanged rebinds every row after the removal, so each row's listener
                // is given a new position that matches the shorter list.
                al_userselect_image.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Empties the selection list that the adapter shares with its caller. The listener gets the
     * list before clear(), so it still sees every item, and after clear() that same object is
     * empty.
     */
    public void ClearAllImages() {
        if (userSelectImagesinterface != null)
            userSelectImagesinterface.removeAllSelectImages(al_userselect_image);
        al_userselect_image.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count comes from the shared list, so rows match the list as of the last notify call.
        return al_userselect_image.size();
    }

    /**
     * Row holder. ButterKnife.bind fills iv_select_image and iv_clear from the inflated
     * all_selectd_image layout.
     */
    public class UserImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select_image)
        RoundedImageView iv_select_image;
        @BindView(R.id.iv_clear)
        ImageView iv_clear;

        public UserImageViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
