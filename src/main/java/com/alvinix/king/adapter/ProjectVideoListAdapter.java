/*
 * Shows saved video files as list rows, each with a thumbnail and play, share and delete icons,
 * backed by the caller's videoDetalis list. getView inflates a row or reuses one and loads the
 * thumbnail from the file path with Glide. It then attaches click listeners that capture the row
 * position: the thumbnail opens a chooser to view the file as video/mp4, share sends it with
 * ACTION_SEND, and delete removes the file and then the list entry. The adapter keeps the same
 * list object it hands to ArrayAdapter, so removals here change the caller's list too. A dialog
 * helper offers the same actions, plus a share limited to one package, and closes itself before
 * acting.
 */
package com.alvinix.king.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alvinix.king.R;
import com.alvinix.king.models.videoDetalis;
import com.alvinix.king.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class ProjectVideoListAdapter extends ArrayAdapter<videoDetalis> {
    /**
     * The same list object passed to the ArrayAdapter superclass; getCount, getView and both
     * delete handlers read or shrink it directly.
     */
    ArrayList<videoDetalis> videoFiles;
    Context context;

    /**
     * Reassigned on every getView call to the holder of the row being bound, so it is only
     * meaningful inside that call.
     */
    ViewHolder viewHolder;
    /**
     * Set only by the three-argument constructor; false otherwise.
     */
    boolean isHide=false;



    public ProjectVideoListAdapter(Context context, ArrayList<videoDetalis> videoFiles) {
        super(context, R.layout.projectvideo_rowlist, videoFiles);

        this.videoFiles = videoFiles;
        this.context = context;

    }
    public ProjectVideoListAdapter(Context context, ArrayList<videoDetalis> videoFiles,boolean isHide) {
        super(context, R.layout.projectvideo_rowlist, videoFiles);

        this.videoFiles = videoFiles;
        this.context = context;
        this.isHide=isHide;
    }

    @Override
    public int getCount() {
        Log.e("ADAPTER LIST SIZE", videoFiles.size() + "");
        return videoFiles.size();
    }


    /**
     * One view type per item, with a minimum of 1, and getItemViewType returns the position. A
     * recycled row is therefore only handed back for its own position: with 5 items there are 5
     * types, and position 3 only reuses the row last shown at 3.
     */
    @Override
    public int getViewTypeCount() {
        if (videoFiles.size() > 0)
            return videoFiles.size();
        else return 1;
    }


    @Override
    public int getItemViewType(int j) {
        return j;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // For a new row, inflate it without attaching it (the ListView attaches it), look up the
        // icons once and keep them in the tag so later reuse skips findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.projectvideo_rowlist, parent, false);
            viewHolder.iv_video = convertView.findViewById(R.id.iv_video);
            viewHolder.iv_play = convertView.findViewById(R.id.iv_play);
            viewHolder.iv_share = convertView.findViewById(R.id.iv_share);
            viewHolder.iv_delete = convertView.findViewById(R.id.iv_delete);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Glide.with(context)
                .load("file://" + videoFiles.get(position).videopath)
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(viewHolder.iv_video);


        viewHolder.iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position is captured from this getView call; the listeners are replaced on every
                // bind, so after notifyDataSetChanged they refer to the row's current index.
                Uri fileUri = Uri.fromFile(new File(videoFiles.get(position).videopath));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(fileUri, "video/mp4");
                Intent intent2 = Intent.createChooser(intent, "Choose an application to open with:");

                context.startActivity(intent2);

            }
        });
        viewHolder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/mp4");
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoFiles.get(position).videopath)));
                // Lets the receiving app read the stream URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(shareIntent, "Share Video"));
            }
        });
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list entry is removed only when Utils.deleteVideo reports success. Removing
                // it shifts later entries down by one, and notifyDataSetChanged rebinds the rows
                // so their listeners capture the shifted positions.
                boolean istrue = Utils.deleteVideo(context, videoFiles.get(position).videopath);
                if (istrue) {
                    videoFiles.remove(position);
                    notifyDataSetChanged();

                } else {

                    Log.e("video not delete", "======>>>>>");

                }

            }
        });
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so after a delete the same id names a different video.
        return position;
    }

    private static class ViewHolder {
        ImageView iv_share, iv_play, iv_delete;
        ImageView iv_video;
    }
    /**
     * Shows an untitled, non-cancelable dialog of actions for the item at position. Back presses
     * and outside touches do not close it, so the close icon or one of the actions must dismiss
     * it. Every action dismisses it before starting its intent or deleting.
     */
    private void openVideoOptionDialog(final int position){
        final Dialog dialog=new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_video_option);
        ImageView iv_close=dialog.findViewById(R.id.iv_close);
        ImageView iv_play=dialog.findViewById(R.id.iv_play);
        ImageView iv_share=dialog.findViewById(R.id.iv_share);
        ImageView iv_whatup=dialog.findViewById(R.id.iv_whatup);
        ImageView iv_delete=dialog.findViewById(R.id.iv_delete);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                
                dialog.dismiss();
            }
        });
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Uri fileUri = Uri.fromFile(new File(videoFiles.get(position).videopath));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(fileUri, "video/mp4");
                Intent intent2 = Intent.createChooser(intent, "Choose an application to open with:");

                context.startActivity(intent2);

            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/mp4");
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoFiles.get(position).videopath)));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(shareIntent, "Share Video"));
            }
        });
        iv_whatup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/mp4");
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoFiles.get(position).videopath)));
                // Restricts the send to one fixed package instead of offering every app that
                // accepts video/mp4.
                shareIntent.setPackage("com.whatsapp");
                context.startActivity(Intent.createChooser(shareIntent, "Share Video"));
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                boolean istrue = Utils.deleteVideo(context, videoFiles.get(position).videopath);
                if (istrue) {
                    videoFiles.remove(position);
                    notifyDataSetChanged();

                } else {

                    Log.e("video not delete", "======>>>>>");

                }

            }
        });
        dialog.show();
        
    }
}
