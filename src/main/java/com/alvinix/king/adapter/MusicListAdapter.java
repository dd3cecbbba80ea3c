/*
 * Shows a list of MusicDetailBeen items as RecyclerView rows with title and duration, and forwards
 * taps to a MusicListFragment. onCreateViewHolder inflates musiclist_rowlist, and MyViewHolder
 * binds its four views by id. onBindViewHolder fills the texts and attaches two listeners per row:
 * a tap on the row body reaches the fragment's onMusicClick after Constant.VIEW_CLICk_DELAY, and a
 * tap on the trim icon reaches onTrimClick at once. The list passed in is held by reference, so
 * getItemCount follows changes the caller makes to it.
 */
package com.alvinix.king.adapter;

import android.content.Context;
import android.os.Handler;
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
import com.alvinix.king.fragment.MusicListFragment;
import com.alvinix.king.models.MusicDetailBeen;
import com.alvinix.king.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.MyViewHolder> {
    private static final int REQUEST_CODE_CHOOSE_CONTACT = 1;
    private static final int REQUEST_CODE_EDIT = 1;
    ArrayList<MyViewHolder> myViews;
    private List<MusicDetailBeen> musicDetailBeenList;
    private Context mContext;
    private ThumbnailsAdapter.ThumbnailsAdapterListener listener;
    private int selectedIndex = 0;

    /**
     * Sets no fragment, while both click listeners bound in onBindViewHolder call into
     * musicListFragment; the three-argument constructor is the one that supplies it.
     */
    public MusicListAdapter(Context mContext, List<MusicDetailBeen> musicDetailBeenList) {
        this.mContext = mContext;
        this.musicDetailBeenList = musicDetailBeenList;
        this.myViews = new ArrayList<>();
    }

    MusicListFragment musicListFragment;

    /**
     * The fragment given here receives onMusicClick and onTrimClick for every row.
     */
    public MusicListAdapter(Context mContext, List<MusicDetailBeen> musicDetailBeenList, MusicListFragment fragment) {
        this.mContext = mContext;
        this.musicDetailBeenList = musicDetailBeenList;
        this.musicListFragment = fragment;
        this.myViews = new ArrayList<>();
    }

    int mExpandedPosition = -1;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.musiclist_rowlist, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // position is the adapter index at bind time; both listeners capture it and read the list
        // entry again when tapped, so they get whatever item sits at that index at the moment of
        // the tap.
        holder.tv_music_time.setText(musicDetailBeenList.get(position).duration);
        holder.tv_music_name.setText(musicDetailBeenList.get(position).title);
        holder.rl_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Handler is created in onClick on the UI thread, so the fragment callback
                // also runs on that thread, Constant.VIEW_CLICk_DELAY milliseconds later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        musicListFragment.onMusicClick(musicDetailBeenList.get(position));

                    }
                }, Constant.VIEW_CLICk_DELAY);
            }
        });
        // Unlike the row tap, the trim tap calls the fragment immediately, with no delay.
        holder.iv_trim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                musicListFragment.onTrimClick(musicDetailBeenList.get(position));
            }
        });

    }


    @Override
    public int getItemCount() {
        return musicDetailBeenList.size();
    }


    /**
     * Fields are package-private so the ViewBinding class in the same package can assign them;
     * ButterKnife.bind fills them from the row view passed to the constructor.
     */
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


}
