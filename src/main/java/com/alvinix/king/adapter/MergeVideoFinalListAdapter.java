/*
 * Shows the chosen videos as numbered thumbnails in list order. deleteVideo switches a delete mode
 * that shows a checkbox on each item. Checking a box removes that video from the list and redraws,
 * which renumbers the remaining items. The list given to the constructor is both the adapter's
 * backing data and the list that deletions edit.
 */
package com.alvinix.king.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.alvinix.king.R;
import com.alvinix.king.models.ImageDetalis;
import com.alvinix.king.models.videoDetalis;
import com.alvinix.king.widget.MyTextView;

import java.util.ArrayList;

public class MergeVideoFinalListAdapter extends ArrayAdapter<videoDetalis> {
    ArrayList<videoDetalis> videoDetalis = new ArrayList<>();
    ArrayList<ImageDetalis> selectImage = new ArrayList<>();
    Context context;
    int int_position;

    GridViewAdapter.onSelect onSelectinterface;
    GridViewAdapter.onUnSelect onUnSelectinterface;

    public MergeVideoFinalListAdapter(Context context, ArrayList<videoDetalis> videoDetalis) {

        // The same list object goes to ArrayAdapter and to the field, so removals made through the
        // field show in both.
        super(context, R.layout.dnd_item, videoDetalis);
        this.context = context;
        this.videoDetalis = videoDetalis;
    }

    @Override
    public int getCount() {
        Log.e("Gridview LIST SIZE", "" + videoDetalis.size());

        return videoDetalis.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    ViewHolder viewHolder;

    private static class ViewHolder {
        ImageView iv_img;
        RelativeLayout rl_select_imgbg;
        MyTextView tv_num;
        CheckBox ch_delete;
    }

    /**
     * Delete mode flag, false until deleteVideo(true). getView reads it to show or hide every
     * delete checkbox.
     */
    boolean is_video_delete=false;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.dnd_item, parent, false);
            viewHolder.iv_img = convertView.findViewById(R.id.iv_img);
            viewHolder.rl_select_imgbg = convertView.findViewById(R.id.rl_select_imgbg);
            viewHolder.ch_delete = convertView.findViewById(R.id.ch_delete);
            viewHolder.tv_num = convertView.findViewById(R.id.tv_num);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (is_video_delete) {
            viewHolder.ch_delete.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ch_delete.setVisibility(View.GONE);
        }

        // Numbers are 1-based: position 0 shows "1".
        viewHolder.tv_num.setText("" + (position + 1));
        Glide.with(context).load("file://" + videoDetalis.get(position).videopath).into(viewHolder.iv_img);

        ViewHolder finalViewHolder = viewHolder;
        // A listener is set on every bind, so a reused checkbox always acts on the position it was
        // last bound to.
        viewHolder.ch_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                Log.e("onCheckedChanged","======>>>>"+isChecked);
                if(isChecked){
                    // Example: with three videos, checking the second removes it. After the redraw
                    // the former third item shows "2".
                    videoDetalis.remove(position);
                    // Resetting the box calls this listener again with false. The isChecked test
                    // makes that second call do nothing.
                    finalViewHolder.ch_delete.setChecked(false);
                    notifyDataSetChanged();
                }

            }
        });

        viewHolder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        return convertView;

    }

    /**
     * Called by the owner to enter or leave delete mode; notifyDataSetChanged redraws so every
     * checkbox follows the new flag.
     */
    public void deleteVideo(boolean b) {
        is_video_delete=b;
        notifyDataSetChanged();
    }

    /**
     * Callback that receives the list of selected images.
     */
    public interface onSelect {
        void onSelect(ArrayList<ImageDetalis> selectedimageList);
    }

    /**
     * Callback that receives a path to unselect.
     */
    public interface onUnSelect {
        void onUnSelect(String path);
    }
}
