/*
 * Shows saved GIF files through an ArrayAdapter and offers per-file actions in a dialog. getView
 * inflates projectvideo_rowlist when no row view is supplied, caches its child views in a
 * ViewHolder kept as the view's tag, shows the file name, hides the play icon and loads the file
 * into the thumbnail with Glide. Tapping the thumbnail opens a dialog whose buttons close it, view
 * the file, share it, share it to one set package, or delete it. videoFiles is the same list
 * handed to the superclass, so removing from it changes what the adapter reports.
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
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvinix.king.R;
import com.alvinix.king.utils.Utils;
import com.alvinix.king.widget.MyTextView;

import java.io.File;
import java.util.ArrayList;

public class ProjectGifListAdapter extends ArrayAdapter<File> {


    Context context;
    ArrayList<File> videoFiles;
    /**
     * Shared across calls: getView reassigns it for each row before use, so it only points at the
     * holder of the row bound last.
     */
    ViewHolder viewHolder;



    public ProjectGifListAdapter(Context context, ArrayList<File> files) {
        super(context, R.layout.projectvideo_rowlist, files);
        this.videoFiles = files;
        this.context = context;

    }


    @Override
    public int getCount() {
        Log.e("ADAPTER LIST SIZE", "" + videoFiles.size());
        return videoFiles.size();
    }


    // One view type per row, so rows are never recycled into another position.
    @Override
    public int getViewTypeCount() {

        // Falls back to 1 on an empty list, since a ListView needs at least one view type; with 3
        // files the count is 3, matching getItemViewType's values 0, 1 and 2.
        return videoFiles.size() > 0 ? videoFiles.size() : 1;


    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own type, which stays inside getViewTypeCount's range because that
        // count equals the list size.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row view to reuse, so the layout is inflated and
        // its holder stored as the tag; otherwise the tag already holds the holder created with
        // that view.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.projectvideo_rowlist, parent, false);
            viewHolder.iv_video = convertView.findViewById(R.id.iv_video);
            viewHolder.iv_play = convertView.findViewById(R.id.iv_play);
            viewHolder.tv_video_time = convertView.findViewById(R.id.tv_video_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.iv_play.setVisibility(View.GONE);

        viewHolder.tv_video_time.setText(videoFiles.get(position).getName());

        Glide.with(context)
                .load("file://" + videoFiles.get(position).getAbsolutePath())
                .placeholder(R.drawable.placeholder)
                .into(viewHolder.iv_video);

        viewHolder.iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when the row is bound; the dialog reads videoFiles at that
                // index when one of its buttons is tapped.
                openVideoOptionDialog(position);
            }
        });

        return convertView;
    }

    private void openVideoOptionDialog(final int position) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        // Not cancelable, so the back key and outside taps leave it open; only the close button or
        // one of the actions dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_video_option);

        ImageView iv_close, iv_view, iv_share,iv_whatsapp, iv_delete;

        iv_close = dialog.findViewById(R.id.iv_close);
        iv_view = dialog.findViewById(R.id.iv_play);
        iv_share = dialog.findViewById(R.id.iv_share);
        iv_whatsapp = dialog.findViewById(R.id.iv_whatup);
        iv_delete = dialog.findViewById(R.id.iv_delete);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        iv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The file is opened through a file Uri typed image/gif, leaving the choice of
                // viewer to the system.
                Uri imageUri = Uri.fromFile(new File(videoFiles.get(position).getAbsolutePath()));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(imageUri, "image/gif");
                context.startActivity(intent);

            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("image/gif");
                // The chooser lists apps that accept an image/gif stream.
                sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File(videoFiles.get(position).getAbsolutePath())));
                context.startActivity(Intent.createChooser(sharingIntent, "Share GIF"));
            }
        });

        iv_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
                whatsappIntent.setType("image/gif");
                whatsappIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File(videoFiles.get(position).getAbsolutePath())));
                // setPackage limits the intent to that one package, so only it can take the share.
                whatsappIntent.setPackage("com.whatsapp");
                context.startActivity(Intent.createChooser(whatsappIntent, "Share GIF"));

            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The item leaves the list only if deleteVideo reports success; otherwise the list
                // and the rows stay as they are and only a log line is written.
                boolean delete = Utils.deleteVideo(context, videoFiles.get(position).getAbsolutePath());
                if (delete) {
                    videoFiles.remove(position);
                    notifyDataSetChanged();
                } else {
                    Log.e("video not delete", "======>>>>>");
                }
            }
        });

        dialog.show();

    }

    /**
     * Caches the three child views found once per inflated row, so rebinding a reused row needs no
     * further findViewById calls.
     */
    private static class ViewHolder {
        ImageView iv_video;
        ImageView iv_play;
        MyTextView tv_video_time;


    }

}
