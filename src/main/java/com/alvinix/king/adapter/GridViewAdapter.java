/*
 * Shows the images of one folder in a grid, picking that folder from al_menu by int_position. A
 * selection overlay appears on images whose flag is set. The context doubles as three callbacks
 * and is cast to each at construction. Only the image-tap callback is called here; it receives the
 * tapped image path. Selection flags are only read here, never changed, so any overlay change
 * comes from outside the adapter.
 */
package com.alvinix.king.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvinix.king.R;
import com.alvinix.king.models.ImageDetalis;
import com.alvinix.king.models.Model_images;

import java.util.ArrayList;

public class GridViewAdapter extends ArrayAdapter<Model_images> {
    ArrayList<Model_images> al_menu = new ArrayList<>();
    ArrayList<ImageDetalis> selectImage = new ArrayList<>();
    Context context;
    int int_position;

    GridViewAdapter.onSelect onSelectinterface;
    GridViewAdapter.onUnSelect onUnSelectinterface;
    setOnSelectImageClickListner setOnSelectImageClickListner;

    public GridViewAdapter(Context context, ArrayList<Model_images> al_menu, int int_position) {

        // The context must implement onSelect, onUnSelect and setOnSelectImageClickListner, or one
        // of these casts throws ClassCastException.
        super(context, R.layout.adapter_photosfolder, al_menu);
        this.al_menu = al_menu;
        this.context = context;
        this.int_position = int_position;
        onSelectinterface = (onSelect) context;
        onUnSelectinterface = (onUnSelect) context;
        setOnSelectImageClickListner = (setOnSelectImageClickListner) context;

    }

    @Override
    public int getCount() {
        Log.e("Gridview LIST SIZE", "" + al_menu.get(int_position).getAl_imagepath().size());

        // The count is the number of images in the chosen folder, not the number of folders in
        // al_menu.
        return al_menu.get(int_position).getAl_imagepath().size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {

        // Android needs at least one view type, so an empty folder still reports 1. Otherwise
        // there is one type per image.
        if (al_menu.get(int_position).getAl_imagepath().size() > 0) {
            return al_menu.get(int_position).getAl_imagepath().size();

        } else {
            return 1;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so the list reuses a convertView only for the same
        // position. Every type stays below the count because position is less than the folder
        // size.
        return position;
    }

    /**
     * One holder field shared by every getView call. It only points at the holder of the row
     * currently being built.
     */
    ViewHolder viewHolder;

    private static class ViewHolder {
        TextView tv_foldern, tv_foldersize;
        ImageView iv_image;
        RelativeLayout rl_image_selected;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_photosfolder, parent, false);
            viewHolder.tv_foldern = convertView.findViewById(R.id.tv_folder);
            viewHolder.tv_foldersize = convertView.findViewById(R.id.tv_folder2);
            viewHolder.iv_image = convertView.findViewById(R.id.iv_image);
            viewHolder.rl_image_selected = convertView.findViewById(R.id.rl_select_imgbg);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The shared folder-row layout has name and size labels. This grid hides both and shows
        // only the image.
        viewHolder.tv_foldern.setVisibility(View.GONE);
        viewHolder.tv_foldersize.setVisibility(View.GONE);

        Log.e("====================", "" + position);
        Glide.with(context).load("file://" + al_menu.get(int_position).getAl_imagepath().get(position).getImage_path()).into(viewHolder.iv_image);

        if (al_menu.get(int_position).getAl_imagepath().get(position).getIs_select()) {
            viewHolder.rl_image_selected.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rl_image_selected.setVisibility(View.GONE);
        }
        viewHolder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("is images selected", "======>>>>" + al_menu.get(int_position).getAl_imagepath().get(position).getIs_select());
                // The tap only passes the path to the context. This adapter does not flip the
                // selection flag or redraw the overlay.
                setOnSelectImageClickListner.onImageSelect(al_menu.get(int_position).getAl_imagepath().get(position).image_path);
            }
        });


        return convertView;

    }

    /**
     * Callback that receives the list of selected images.
     */
    public interface onSelect {
        void onSelect(ArrayList<ImageDetalis> selectedimageList);
    }

    /**
     * Callback that receives the path of an image to unselect.
     */
    public interface onUnSelect {
        void onUnSelect(String path);
    }

    /**
     * Callback that receives the path of a tapped image.
     */
    public interface setOnSelectImageClickListner {
        void onImageSelect(String path);
    }
}
