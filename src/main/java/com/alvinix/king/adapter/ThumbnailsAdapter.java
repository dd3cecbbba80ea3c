/*
 * Shows a horizontal row of filter previews and reports a tapped one's filter to the listener.
 * Each row shows the item's bitmap and filter name; the selected row's name is yellow and the
 * others are white. selectedIndex is the only state the rows share. A tap calls the listener
 * first, then moves the highlight and rebinds every row.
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
import android.widget.TextView;

import com.alvinix.king.R;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.List;

/**
 * Filter thumbnails in a row, each with its filter's name. A tap selects that filter and tells
 * the listener. The list is kept by reference, so the caller fills it and then notifies.
 */
public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.MyViewHolder> {

    private Context mContext;
    private List<ThumbnailItem> thumbnailItemList;
    private ThumbnailsAdapterListener listener;
    /**
     * Position of the highlighted row. It starts at 0, so the first filter shows as chosen before
     * any tap.
     */
    private int selectedIndex = 0;

    public ThumbnailsAdapter(Context context, List<ThumbnailItem> thumbnailItemList, ThumbnailsAdapterListener listener) {
        this.mContext = context;
        // The list is stored as given and not copied, so changes the caller makes show up once it
        // notifies the adapter.
        this.thumbnailItemList = thumbnailItemList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.thumbnail_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final ThumbnailItem thumbnailItem = thumbnailItemList.get(position);
        holder.iv_thumbnail.setImageBitmap(thumbnailItem.image);
        holder.tv_filter_name.setText(thumbnailItem.filterName);
        // Rows are recycled, so both colours must be set on every bind; otherwise a reused row
        // could keep a stale yellow.
        holder.tv_filter_name.setTextColor(selectedIndex == position ? Color.YELLOW : Color.WHITE);
        holder.iv_thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told before the highlight moves, so it gets the filter of the
                // row that was tapped.
                listener.onFilterSelected(thumbnailItem.filter);
                // position is the one captured when this row was bound, which is why the parameter
                // is final.
                selectedIndex = position;
                // Rebinding everything lets the previously selected row turn back to white, not
                // just the new one turn yellow.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list, so the count follows the caller's additions.
        return thumbnailItemList.size();
    }

    public interface ThumbnailsAdapterListener {
        void onFilterSelected(Filter filter);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_thumbnail;
        TextView tv_filter_name;

        public MyViewHolder(View view) {
            super(view);
            // The views are looked up once per holder and reused on each bind.
            iv_thumbnail = view.findViewById(R.id.iv_thumbnail);
            tv_filter_name = view.findViewById(R.id.tv_filter_name);
        }
    }
}
