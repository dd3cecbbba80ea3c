/*
 * Shows albums as list rows in the same way as AlbumAdapter, but its holder types rl_album as a
 * RelativeLayout and it uses the plain placeholder drawable. getView inflates albumlist_rowlist1
 * only when no recycled row is given and stores the looked-up child views in a ViewHolder set as
 * the row's tag. It then sets the title and artist text and has Glide load cover art from the
 * album id's URI. Each position is its own view type, so rows are reused only for the same
 * position.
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
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.alvinix.king.R;
import com.alvinix.king.fragment.MusicAlbumList;
import com.alvinix.king.models.AlbumBeen;
import com.alvinix.king.utils.Utils;
import com.alvinix.king.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter1 extends ArrayAdapter<AlbumBeen> {
    /**
     * Replaced in both constructors by the list passed to ArrayAdapter, so this adapter and its
     * superclass see one shared list.
     */
    List<AlbumBeen> al_album = new ArrayList<>();
    Context context;
    MusicAlbumList loadAlbums;
    /**
     * Reused across getView calls and reassigned each time, either to a new holder or to the one
     * taken from the recycled row's tag.
     */
    ViewHolder viewHolder;
    Activity activity;


    public AlbumAdapter1(Context context, List<AlbumBeen> albumlist) {
        super(context, R.layout.albumlist_rowlist1, albumlist);
        this.al_album = albumlist;
        this.context = context;

    }

    public AlbumAdapter1(Context context, List<AlbumBeen> albumlist, MusicAlbumList loadAlbums) {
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
        // Keeps the count equal to the number of distinct types getItemViewType yields. For
        // example, 3 albums yield types 0, 1 and 2, giving a count of 3. The empty case returns 1
        // because a view type count below one is not allowed.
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
            // rl_album is a RelativeLayout field, so the row layout's view must be one, or a
            // subclass.
            viewHolder.rl_album = convertView.findViewById(R.id.rl_album);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        viewHolder.tv_album_title.setText(al_album.get(position).title);
        viewHolder.tv_album_artist.setText(al_album.get(position).artistName);

        Utils.getAlbumArtUri(al_album.get(position).id);

        // Glide loads asynchronously into the row's image view and shows the placeholder drawable
        // while the load is in progress.
        Glide.with(context).load(Utils.getAlbumArtUri(al_album.get(position).id)).placeholder(R.drawable.placeholder).into(viewHolder.iv_album_art);
        return convertView;
    }

    private static class ViewHolder {
        MyTextView tv_album_title;
        MyTextView tv_album_artist;
        ImageView iv_album_art;
        RelativeLayout rl_album;

    }

}
