/*
 * Shows music tracks as RecyclerView rows, each with a title, a duration and a trim icon. The
 * holder's views are bound through ButterKnife when each row is inflated from
 * collage_musiclist_rowlist. Tapping the row passes the track to the activity's onMusicClick, and
 * tapping the trim icon passes it to onTrimClick.
 */
package com.alvinix.king.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvinix.king.R;
import com.alvinix.king.activitys.CollageMusicAlbumActivity;
import com.alvinix.king.models.MusicDetailBeen;

import java.util.ArrayList;
import java.util.List;

public class CollageMusicListAdapter extends RecyclerView.Adapter<CollageMusicListAdapter.MyViewHolder> {
    private static final int REQUEST_CODE_EDIT = 1;
    private static final int REQUEST_CODE_CHOOSE_CONTACT = 1;
    private Context mContext;
    private List<MusicDetailBeen> musicDetailBeenList;
    private ThumbnailsAdapter.ThumbnailsAdapterListener listener;
    ArrayList<MusicListAdapter.MyViewHolder> myViews;
    int mExpandedPosition = -1;
    private int selectedIndex = 0;
    /**
     * Both click handlers call methods on this field, so it has to be supplied through the
     * three-argument constructor before rows can handle taps.
     */
    CollageMusicAlbumActivity musicListFragment;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_music_name)
        TextView tv_music_name;
        @BindView(R.id.tv_music_time)
        TextView tv_music_time;
        @BindView(R.id.rl_music)
        RelativeLayout rl_music;
        @BindView(R.id.iv_trim)
        ImageView iv_trim;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public CollageMusicListAdapter(Context mContext, List<MusicDetailBeen> musicDetailBeen) {
        this.mContext = mContext;
        this.musicDetailBeenList = musicDetailBeen;
        myViews = new ArrayList<>();
    }


    public CollageMusicListAdapter(Context mContext, List<MusicDetailBeen> musicDetailBeen, CollageMusicAlbumActivity musicListFragment) {
        this.mContext = mContext;
        this.musicDetailBeenList = musicDetailBeen;
        this.musicListFragment = musicListFragment;
        myViews = new ArrayList<>();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.collage_musiclist_rowlist, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_music_time.setText(musicDetailBeenList.get(position).duration);
        holder.tv_music_name.setText(musicDetailBeenList.get(position).title);
        // A new listener is set on every bind and captures that bind's position. It reads the list
        // when the tap happens, so it passes whichever item is at that index at that moment.
        holder.rl_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicListFragment.onMusicClick(musicDetailBeenList.get(position));
            }
        });

        // The icon has its own listener, so it consumes its taps and the row handler above does
        // not also run.
        holder.iv_trim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicListFragment.onTrimClick(musicDetailBeenList.get(position));

            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the live list passed to the constructor, so any change to that list has to be
        // followed by a notify call for the rows to match.
        return musicDetailBeenList.size();
    }
}
