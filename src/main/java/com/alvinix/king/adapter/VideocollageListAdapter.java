/*
 * Lists collage frame layouts as thumbnails and keeps one of them highlighted. On bind, each
 * item's isSelected flag decides whether its frame is coloured or transparent. A tap moves the
 * flag from the last tapped position to the new one, tells the hosting VideoCollageEditActivity,
 * and refreshes the list. The context must be that activity, because the click handler casts it.
 */
package com.alvinix.king.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvinix.king.R;
import com.alvinix.king.activitys.VideoCollageEditActivity;
import com.alvinix.king.models.CollageListBeen;
import com.alvinix.king.models.VideoCollageBeen1;

import java.util.ArrayList;

public class VideocollageListAdapter extends RecyclerView.Adapter<VideocollageListAdapter.ViewHolder> {
    private Context context;
    ArrayList<CollageListBeen> detailBeens;
    ArrayList<VideoCollageBeen1.CollageRatioListBeen1> detailBeens1;

    public VideocollageListAdapter(Context context, ArrayList<VideoCollageBeen1.CollageRatioListBeen1> detailBeens1) {
        this.context = context;
        this.detailBeens1 = detailBeens1;
    }

    @NonNull
    @Override
    public VideocollageListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videocollage_rowlist, parent, false);
        return new VideocollageListAdapter.ViewHolder(view);

    }

    /**
     * Position of the last tapped frame, 0 before any tap; the next tap clears isSelected at this
     * position.
     */
    int oldpos = 0;

    @Override
    public void onBindViewHolder(@NonNull final VideocollageListAdapter.ViewHolder holder, final int position) {
        // collageResId is a drawable resource id that is set directly on the image.
        holder.iv_collage.setImageResource(detailBeens1.get(position).collageResId);
        if (detailBeens1.get(position).isSelected) {
            holder.ll_fram.setBackgroundColor(context.getResources().getColor(R.color.fram_select));
        } else {
            holder.ll_fram.setBackgroundColor(Color.TRANSPARENT);
        }

        holder.iv_collage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old flag is cleared before the new one is set, so tapping the same frame
                // again keeps it selected. If item 0 is tapped after item 2, item 2 is cleared and
                // item 0 set.
                detailBeens1.get(oldpos).isSelected = false;
                detailBeens1.get(position).isSelected = true;
                ((VideoCollageEditActivity) context).onFrameClick(position);
                oldpos = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return detailBeens1.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_collage)
        ImageView iv_collage;

        @BindView(R.id.ll_fram)
        LinearLayout ll_fram;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
