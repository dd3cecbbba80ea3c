/*
 * Lists saved audio projects as RecyclerView rows and routes each row's actions.
 * onCreateViewHolder inflates my_project_musiclist_rowlist, and MyViewHolder binds six views.
 * onBindViewHolder shows title and duration and attaches four listeners: the row body and the
 * ringtone icon pass the item's musicPath to the onMyMusicClick callback after
 * Constant.VIEW_CLICk_DELAY, while share and delete act at once through Utils. The adapter keeps
 * the caller's list itself, so the delete handler's remove changes that same list.
 */
package com.alvinix.king.adapter;

import android.app.Fragment;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvinix.king.R;
import com.alvinix.king.interfaces.onMyMusicClick;
import com.alvinix.king.models.MusicDetailBeen;
import com.alvinix.king.utils.Constant;
import com.alvinix.king.utils.Utils;
import com.alvinix.king.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

public class MyProjectMusicListAdapter extends RecyclerView.Adapter<MyProjectMusicListAdapter.MyViewHolder> {
    ArrayList<MusicListAdapter.MyViewHolder> myViews;
    private List<MusicDetailBeen> musicDetailBeenList;
    private Context mContext;
    private ThumbnailsAdapter.ThumbnailsAdapterListener listener;

    onMyMusicClick myMusicClick;

    /**
     * myMusicClick receives onMusicClick and onRingToneClick; the row listeners call it without
     * checking for null.
     */
    public MyProjectMusicListAdapter(Context mContext, List<MusicDetailBeen> musicDetailBeenList, onMyMusicClick myMusicClick) {
        this.mContext = mContext;
        this.musicDetailBeenList = musicDetailBeenList;
        this.myViews = new ArrayList<>();
        this.myMusicClick = myMusicClick;
    }

    Fragment mp3CutterFragment;


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_project_musiclist_rowlist, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.tv_music_time.setText(musicDetailBeenList.get(position).duration);
        holder.tv_music_name.setText(musicDetailBeenList.get(position).title);
        holder.rl_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs after Constant.VIEW_CLICk_DELAY on the main thread and
                // receives only the item's musicPath, read at the tap: a delete may shift the rows.
                final String musicPath = musicDetailBeenList.get(position).musicPath;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myMusicClick.onMusicClick(musicPath);

                    }
                }, Constant.VIEW_CLICk_DELAY);
            }
        });

        // Same delayed pattern as the row tap, with the path read at the tap, but routed to
        // onRingToneClick.
        holder.iv_ringtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String musicPath = musicDetailBeenList.get(position).musicPath;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myMusicClick.onRingToneClick(musicPath);

                    }
                }, Constant.VIEW_CLICk_DELAY);
            }
        });

        holder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shares immediately, using mContext, the Context given to the constructor.
                Utils.shareAudio(mContext, musicDetailBeenList.get(position).musicPath);
            }
        });

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is dropped from the list after Utils.deleteVideo whatever that call
                // returns, and notifyDataSetChanged then rebinds every visible row so each
                // listener captures its new position.
                Utils.deleteVideo(mContext, musicDetailBeenList.get(position).musicPath);
                musicDetailBeenList.remove(position);
                notifyDataSetChanged();

                Log.e("iv_delete", "====>>>");
            }
        });
    }


    @Override
    public int getItemCount() {
        return musicDetailBeenList.size();
    }


    /**
     * Holds the six row views; the fields are package-private because the ViewBinding class
     * assigns them directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_music)
        RelativeLayout rl_music;
        @BindView(R.id.tv_music_name)
        MyTextView tv_music_name;
        @BindView(R.id.tv_music_time)
        MyTextView tv_music_time;
        @BindView(R.id.iv_ringtone)
        ImageView iv_ringtone;
        @BindView(R.id.iv_share)
        ImageView iv_share;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }


}
