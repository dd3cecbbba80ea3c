/*
 * Shows albums as list rows, each with a title, an artist name and cover art. getView inflates
 * albumlist_rowlist1 only when no recycled row is offered and caches the row's child views in a
 * ViewHolder kept as the row's tag. It then fills the text from the AlbumBeen at that position and
 * has Glide load the art from the URI that Utils.getAlbumArtUri builds from the album id. Each
 * position reports its own view type, so a recycled row is handed back only for the position it
 * was built for.
 */
package com.alvinix.king.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvinix.king.R;
import com.alvinix.king.fragment.MusicAlbumList;
import com.alvinix.king.models.AlbumBeen;
import com.alvinix.king.utils.Utils;
import com.alvinix.king.widget.MyTextView;
import com.alvinix.king.widget.SquareRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends ArrayAdapter<AlbumBeen> {
    /**
     * Set to the same list given to the super constructor, so getCount and getView read the list
     * ArrayAdapter manages; the empty initial list is always replaced.
     */
    List<AlbumBeen> al_album = new ArrayList<>();
    Context context;
    MusicAlbumList loadAlbums;
    /**
     * Shared by all getView calls; after each call it refers to the holder of the row bound last.
     */
    ViewHolder viewHolder;
    Activity activity;


    public AlbumAdapter(Context context, List<AlbumBeen> albumlist) {
        super(context, R.layout.albumlist_rowlist1, albumlist);
        this.al_album = albumlist;
        this.context = context;

    }

    public AlbumAdapter(Context context, List<AlbumBeen> albumlist, MusicAlbumList loadAlbums) {
        super(context, R.layout.albumlist_rowlist1, albumlist);
        this.al_album = albumlist;
        this.context = context;
        this.loadAlbums = loadAlbums;
    }


    @Override
    public int getCount() {
        Log.e("ADAPTER LIST SIZE", "" + al_album.size());
        return al_album.size();

    }

    @Override
    public int getViewTypeCount() {
        // The type count must cover every value getItemViewType returns, which is 0 to size minus
        // 1. For example, 5 albums give types 0 to 4 and a count of 5. An empty list still reports
        // 1, because an adapter must declare at least one view type.
        if (al_album.size() > 0) {
            return al_album.size();
        } else {
            return 1;
        }
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.albumlist_rowlist1, parent, false);
            viewHolder.tv_album_title = convertView.findViewById(R.id.tv_album_title);
            viewHolder.tv_album_artist = convertView.findViewById(R.id.tv_album_artist);
            viewHolder.iv_album_art = convertView.findViewById(R.id.iv_album_art);
            viewHolder.rl_album = convertView.findViewById(R.id.rl_album);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        viewHolder.tv_album_title.setText(al_album.get(position).title);
        viewHolder.tv_album_artist.setText(al_album.get(position).artistName);

        Utils.getAlbumArtUri(al_album.get(position).id);

        Glide.with(context).load(Utils.getAlbumArtUri(al_album.get(position).id)).placeholder(R.drawable.ic_placeholder1).into(viewHolder.iv_album_art);
        return convertView;
    }

    private static class ViewHolder {
        MyTextView tv_album_title;
        MyTextView tv_album_artist;
        ImageView iv_album_art;
        SquareRelativeLayout rl_album;

    }

}
