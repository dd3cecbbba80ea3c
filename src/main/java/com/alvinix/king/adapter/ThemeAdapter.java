/*
 * Builds theme preview rows in a RecyclerView. Position 0 shows a fixed "none" drawable, and every
 * other position shows an animated GIF from gifPath over the bitmap passed to the constructor. The
 * row count comes from gifPath, not from themeArray.
 */
package com.alvinix.king.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alvinix.king.R;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {
    Context context;
    TypedArray themeArray;
    /**
     * Sets the row count; positions from 1 upward index it for the GIF path, and entry 0 is never
     * read.
     */
    ArrayList<String> gifPath=new ArrayList<>();

    /**
     * The same bitmap serves as the background of every non-zero row.
     */
    Bitmap imgbitmap;
    public ThemeAdapter(Context context, TypedArray themeArray, Bitmap imgbitmap) {
        this.context=context;
        this.themeArray=themeArray;
        this.imgbitmap=imgbitmap;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.iv_theme)
        ImageView iv_theme;
        @BindView(R.id.fl_theme)
        FrameLayout fl_theme;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_rowlist,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Position 0 is the no-theme choice, so the GIF overlay is hidden.
        if (position ==0){
            holder.iv_image.setVisibility(View.GONE);
            holder.iv_theme.setImageDrawable(context.getResources().getDrawable(R.drawable.none));

        }else {
            // Visibility is set in both branches because a recycled holder may come from the other
            // case.
            holder.iv_image.setVisibility(View.VISIBLE);
            // The GIF is decoded at 100 by 100 pixels rather than at its full size.
            Glide.with(context)
                    .asGif()
                    .load("file://"+gifPath.get(position))
                    .override(100,100)
                    .into(holder.iv_image);
            holder.iv_theme.setImageBitmap(imgbitmap);
        }
        holder.fl_theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
    }

    @Override
    public int getItemCount() {
        return gifPath.size();
    }

}
