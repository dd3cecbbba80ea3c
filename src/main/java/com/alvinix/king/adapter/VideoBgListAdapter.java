/*
 * Shows the drawables listed in a TypedArray as tappable tiles and passes the resource id of a
 * tapped drawable to the hosting context. The context also serves as the click listener, so it
 * must implement OnVideoBgClickListener. If it does not, the cast in the constructor throws
 * ClassCastException.
 */
package com.alvinix.king.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvinix.king.R;

public class VideoBgListAdapter extends RecyclerView.Adapter<VideoBgListAdapter.ViewHolder> {
    OnVideoBgClickListener onVideoBgClickListener;
    Context context;
    TypedArray emoji_arry;

    public VideoBgListAdapter(Context context, TypedArray emoji_arry) {
        this.context = context;
        this.emoji_arry = emoji_arry;
        // The listener is fixed once here, and every tile's click reports to it.
        onVideoBgClickListener = (OnVideoBgClickListener) context;
    }

    @Override
    public VideoBgListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sticker_row_item, viewGroup, false);
        return new VideoBgListAdapter.ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoBgListAdapter.ViewHolder viewHolder, final int position) {
        // getResourceId returns the fallback -1 when the entry at this index holds no resource
        // reference.
        viewHolder.iv_emoji.setImageResource(emoji_arry.getResourceId(position, -1));
        viewHolder.iv_emoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read again from the same index when the tile is clicked, so the
                // callback receives the drawable shown in that tile.
                onVideoBgClickListener.onClickvideoBg(emoji_arry.getResourceId(position, -1));
            }
        });
    }

    @Override
    public int getItemCount() {
        Log.e("=====>>>>", "" + emoji_arry.length());
        // There is one tile for each entry in the TypedArray.
        return emoji_arry.length();
    }

    /**
     * Receives the resource id of the tapped tile, as read from the TypedArray.
     */
    public interface OnVideoBgClickListener {
        void onClickvideoBg(int id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_emoji)
        ImageView iv_emoji;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
