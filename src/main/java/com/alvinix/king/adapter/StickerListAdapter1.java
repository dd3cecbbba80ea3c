/*
 * Shows each drawable from a resource TypedArray as a sticker row in a RecyclerView, like
 * StickerListAdapter but with no listener interface. The click handler attached to each icon has
 * an empty body, so taps have no effect beyond what the view itself does.
 */
package com.alvinix.king.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvinix.king.R;

public class StickerListAdapter1 extends RecyclerView.Adapter<StickerListAdapter1.StickerImageViewHolder> {
    Context context;
    TypedArray emoji_arry;


    public StickerListAdapter1(Context context, TypedArray emoji_arry) {
        this.context = context;
        this.emoji_arry = emoji_arry;
    }




    @NonNull
    @Override
    public StickerImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_row_item,parent,false);
        return new StickerImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StickerImageViewHolder holder, final int position) {
        // The -1 default applies when the entry at position holds no resource.
        holder.iv_emoji.setImageResource(emoji_arry.getResourceId(position, -1));
        holder.iv_emoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per array entry.
        return emoji_arry.length();
    }
    /**
     * iv_emoji is filled by ButterKnife through the matching _ViewBinding class when the holder is
     * constructed.
     */
    public class StickerImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_emoji)
        ImageView iv_emoji;


        public StickerImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
