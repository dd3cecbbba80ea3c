/*
 * Shows each drawable listed in a resource TypedArray as a clickable sticker row in a
 * RecyclerView, and passes the tapped drawable's resource id to an OnStickerClickListener. The
 * listener is either passed in or, with the two-argument constructor, taken from the Context
 * itself.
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

public class StickerListAdapter extends RecyclerView.Adapter<StickerListAdapter.StickerImageViewHolder> {
    Context context;
    TypedArray emoji_arry;
    OnStickerClickListener onStickerClickListener;


    public StickerListAdapter(Context context, TypedArray emoji_arry) {
        this.context = context;
        this.emoji_arry = emoji_arry;
        // The Context must implement OnStickerClickListener or this cast throws
        // ClassCastException.
        onStickerClickListener=(OnStickerClickListener)context;
    }
    public  StickerListAdapter(Context context,TypedArray emoji_arry,OnStickerClickListener onStickerClickListener){
        this.context=context;
        this.emoji_arry=emoji_arry;
        this.onStickerClickListener=onStickerClickListener;
    }



    @NonNull
    @Override
    public StickerImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_row_item,parent,false);
        return new StickerImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StickerImageViewHolder holder, final int position) {
        // getResourceId falls back to -1 when the entry at position holds no resource.
        holder.iv_emoji.setImageResource(emoji_arry.getResourceId(position, -1));
        holder.iv_emoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The id is read again from the same array index when the sticker is tapped, so
                // the callback receives the id that is displayed.
                onStickerClickListener.onClickEmoji(emoji_arry.getResourceId(position, -1));
            }
        });

    }

    @Override
    public int getItemCount() {
        Log.e("=====>>>>",emoji_arry.length()+"");
        // One row per array entry, so the positions passed to onBindViewHolder range over 0 to
        // length minus 1.
        return emoji_arry.length();
    }
    public class StickerImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_emoji)
        ImageView iv_emoji;


        public StickerImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public interface  OnStickerClickListener{
        void onClickEmoji(int drwable);
    }
}
