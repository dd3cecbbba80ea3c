/*
 * Takes the chosen videos as JSON and shows them in a drag-and-drop grid. Two adapters share one
 * list: MergeVideoFinalListAdapter draws the cells and removes deleted items, and an anonymous
 * DNDAdapter wraps it for dragging. Swipe and delete modes are toggled by buttons, and back leaves
 * each mode before leaving the screen. Merge builds an FFmpeg filter_complex command over the list
 * in its current order and runs it through FFmpegRunner.
 */
package com.alvinix.king.activitys;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvinix.king.R;
import com.alvinix.king.adapter.DNDAdapter;
import com.alvinix.king.adapter.MergeVideoFinalListAdapter;
import com.alvinix.king.models.videoDetalis;
import com.alvinix.king.utils.Constant;
import com.alvinix.king.utils.FFmpegRunner;
import com.alvinix.king.utils.Utils;
import com.alvinix.king.widget.DNDGridView;
import com.alvinix.king.widget.MyTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;

/**
 * The chosen videos, numbered in merge order: swipe mode lets them be dragged into another order,
 * delete mode drops them. Merge joins them, in the grid's order, into one video.
 */
public class UserFinalSelectedVideos extends AppCompatActivity {

    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.tv_delete)
    MyTextView tv_delete;
    @BindView(R.id.id_dndgridview)
    DNDGridView id_dndgridview;
    @BindView(R.id.iv_swipe)
    ImageView iv_swipe;
    @BindView(R.id.tv_swipe)
    MyTextView tv_swipe;

    Context mContext;
    /**
     * Shared by both adapters, so a reorder or delete in one is what the other and the merge see.
     */
    ArrayList<videoDetalis> data;
    /**
     * Grows by one on every getView call, recycled views included, so it can hold the same view
     * more than once. Swipe mode animates or clears every entry in it.
     */
    ArrayList<View> cardViews = new ArrayList<>();
    MergeVideoFinalListAdapter mergeAdapter;
    DNDAdapter<videoDetalis> dndAdapter;
    /**
     * Tracks whether delete mode and swipe mode are on. onBackPressed and the button tints read
     * them.
     */
    boolean is_video_delete = false, isShakeVideos = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_final_selected_videos);
        ButterKnife.bind(this);
        mContext = this;

        data = new Gson().fromJson(getIntent().getStringExtra("videolist"), new TypeToken<ArrayList<videoDetalis>>() {
        }.getType());
        // The merge adapter draws the numbered cells and drops deleted videos; the drag adapter
        // shows them and reorders the same list.
        mergeAdapter = new MergeVideoFinalListAdapter(mContext, data);
        // The instance initializer hands the shared list to the drag adapter when it is created,
        // before the grid ever asks for views.
        dndAdapter = new DNDAdapter<videoDetalis>(mContext, R.layout.dnd_item) {
            {
                setCustomArray(data);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each cell comes from the merge adapter, and is then recorded and given drag
                // handling at its position.
                View view = mergeAdapter.getView(position, convertView, parent);
                cardViews.add(view);
                setUpDragNDrop(position, view, mContext, cardViews);
                return view;
            }
        };
        // When the merge adapter reports a change, such as a deletion, the grid's adapter is told
        // to refresh, because the grid only watches dndAdapter.
        mergeAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                dndAdapter.notifyDataSetChanged();
            }
        });
        id_dndgridview.setAdapter(dndAdapter);
    }

    @OnClick(R.id.ll_swip)
    public void onClickSwipe() {
        // Turning swipe off clears each card's animation, while turning it on lets the drag
        // adapter start it on every recorded card.
        if (isShakeVideos) {
            for (View view : cardViews) {
                view.clearAnimation();
            }
        } else {
            dndAdapter.swipViewonButtonClick(mContext, cardViews);
        }
        isShakeVideos = !isShakeVideos;
        tint(iv_swipe, tv_swipe, isShakeVideos);
    }

    @OnClick(R.id.ll_delete)
    public void onClickDelete() {
        is_video_delete = !is_video_delete;
        // The merge adapter is told the new mode, and its cells show or hide delete controls to
        // match.
        mergeAdapter.deleteVideo(is_video_delete);
        tint(iv_delete, tv_delete, is_video_delete);
    }

    /** A mode that is on shows in dark_sky, one that is off in light_blue. */
    private void tint(ImageView iv, MyTextView tv, boolean selected) {
        int color = getResources().getColor(selected ? R.color.dark_sky : R.color.light_blue);
        iv.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        tv.setTextColor(color);
    }

    @OnClick(R.id.bt_merge)
    public void onClickMerge() {
        // getUniqueFile is given a folder, a base name and an extension, so an earlier merge is
        // not overwritten.
        final File dest = Utils.getUniqueFile(Constant.MARGE_VIDEO_PATH, Constant.MARGE_VIDEO_NAME, Constant.VIDEO_EXTN);
        ArrayList<String> cmdDynamic = new ArrayList<>();
        StringBuilder filter = new StringBuilder();
        StringBuilder streams = new StringBuilder();
        // The sum of all input durations, passed to FFmpegRunner as the job's total length.
        int msec = 0;
        // Each video is fitted into the same frame, so that the concat filter can join them.
        for (int i = 0; i < data.size(); i++) {
            cmdDynamic.add("-i");
            cmdDynamic.add(data.get(i).videopath);
            msec += Utils.getDuration(mContext, data.get(i).videopath);
            // Each clip is scaled to fit 640x480 keeping its shape, then padded to the centre. For
            // example, 1280x720 becomes 640x360 with 60 pixels above and below. setsar=1 and
            // fps=25 make every stream match, as concat needs.
            filter.append("[").append(i).append(":v]scale=640:480:force_original_aspect_ratio=decrease,")
                    .append("pad=640:480:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=25[v").append(i).append("];");
            // Audio is resampled to 44100 Hz, so every input gives concat the same rate.
            filter.append("[").append(i).append(":a]aresample=44100[a").append(i).append("];");
            // concat takes its inputs as video and audio pairs in clip order, for example
            // [v0][a0][v1][a1].
            streams.append("[v").append(i).append("][a").append(i).append("]");
        }
        // With two clips the filter ends in "concat=n=2:v=1:a=1[v][a]", which gives one joined
        // video stream and one joined audio stream.
        filter.append(streams).append("concat=n=").append(data.size()).append(":v=1:a=1[v][a]");
        cmdDynamic.add("-filter_complex");
        cmdDynamic.add(filter.toString());
        // Only the filter's [v] and [a] outputs go into the file.
        cmdDynamic.add("-map");
        cmdDynamic.add("[v]");
        cmdDynamic.add("-map");
        cmdDynamic.add("[a]");
        // The video is encoded with libx264 at the ultrafast preset and the audio as AAC. The
        // output path is the last argument.
        cmdDynamic.add("-c:v");
        cmdDynamic.add("libx264");
        cmdDynamic.add("-preset");
        cmdDynamic.add("ultrafast");
        cmdDynamic.add("-c:a");
        cmdDynamic.add("aac");
        cmdDynamic.add(dest.getAbsolutePath());
        // The runnable adds the merged file to the media store and opens the projects screen with
        // 5. The message is the one FFmpegRunner shows when the merge fails.
        FFmpegRunner.execute(this, "Merge Your Videos", msec, cmdDynamic, "Video not merge.Please Add Same Formate Videos", new Runnable() {
            @Override
            public void run() {
                Utils.addToMediaStore(mContext, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, dest.getAbsolutePath());
                Utils.openMyProjects(UserFinalSelectedVideos.this, 5);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        onBackPressed();
    }

    /**
     * Back first leaves swipe mode, then delete mode, and only then the screen.
     */
    @Override
    public void onBackPressed() {
        if (isShakeVideos) {
            onClickSwipe();
        } else if (is_video_delete) {
            onClickDelete();
        } else {
            finish();
        }
    }
}
