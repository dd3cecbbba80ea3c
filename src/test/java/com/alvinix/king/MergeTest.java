/*
 * Builds short coloured clips with ffmpeg, merges a selection through the home, merge-picker and
 * order screens, and checks the merged file's length and first-frame colour. The helpers are
 * called in sequence. openMerger waits until the picker grid has one laid-out row per entry in the
 * static al_video list, and choose clicks the row whose path matches. next opens the order screen,
 * and merge waits for that screen to finish before naming the output file from Constant. The first
 * test swaps the order with a synthetic drop, so blue must come first. The second checks the
 * five-video limit and delete mode.
 */
package com.alvinix.king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import com.alvinix.king.activitys.FirstLoadActivity;
import com.alvinix.king.activitys.MargeVideoActivity;
import com.alvinix.king.activitys.MyProjectVideoListActivity;
import com.alvinix.king.activitys.UserFinalSelectedVideos;
import com.alvinix.king.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** Merge videos in a chosen order. */
public class MergeTest extends DeviceTest {

    /** A video of one colour with a tone. */
    private static File clip(String name, String color, int seconds) throws Exception {
        // Two lavfi inputs give a 160x120, 10 fps solid colour and a sine tone; -shortest ends the
        // file with the shorter stream, so the clip lasts about the given seconds.
        return ffmpeg(new File(STORAGE, "Movies/" + name), "-f", "lavfi", "-i", "color=c=" + color + ":s=160x120:r=10:d=" + seconds,
                "-f", "lavfi", "-i", "sine=duration=" + seconds, "-shortest", "-pix_fmt", "yuv420p");
    }

    private static MargeVideoActivity openMerger() throws Exception {
        FirstLoadActivity home = Robolectric.buildActivity(FirstLoadActivity.class).setup().get();
        home.findViewById(R.id.ll_video_marge).performClick();
        MargeVideoActivity merger = follow(home, MargeVideoActivity.class);
        RecyclerView grid = merger.findViewById(R.id.rv_marge_video);
        // Waiting until the child count equals al_video.size() means every row has a view holder,
        // which choose needs for findViewHolderForAdapterPosition.
        waitUntil(() -> grid.getChildCount() > 0 && grid.getChildCount() == MargeVideoActivity.al_video.size());
        return merger;
    }

    private static void choose(MargeVideoActivity merger, File video) {
        RecyclerView grid = merger.findViewById(R.id.rv_marge_video);
        for (int i = 0; i < MargeVideoActivity.al_video.size(); i++) {
            // Matching by absolute path rather than by position is needed because the media scan
            // decides the order of al_video; a file missing from the list is simply not clicked.
            if (MargeVideoActivity.al_video.get(i).videopath.equals(video.getAbsolutePath())) {
                grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_video).performClick();
            }
        }
        idle();
    }

    private static UserFinalSelectedVideos next(MargeVideoActivity merger) {
        merger.findViewById(R.id.iv_next).performClick();
        return follow(merger, UserFinalSelectedVideos.class);
    }

    private static File merge(UserFinalSelectedVideos order) throws Exception {
        order.findViewById(R.id.bt_merge).performClick();
        // The output file is read only after the order screen finishes, which is taken as the sign
        // that the merge has written it.
        waitUntil(order::isFinishing);
        return new File(Constant.MARGE_VIDEO_PATH, Constant.MARGE_VIDEO_NAME + Constant.VIDEO_EXTN);
    }

    /** The colour in the middle of the first frame, as "r,g,b" rounded to the nearest 0 or 255. */
    private static String firstColour(File video) throws Exception {
        // Scaling the first frame to one pixel in rgb24 leaves that pixel's three bytes at the
        // very end of the file, after the header.
        File png = ffmpeg(new File(STORAGE, "first.ppm"), "-i", video.getAbsolutePath(), "-frames:v", "1", "-s", "1x1", "-pix_fmt", "rgb24");
        byte[] bytes = java.nio.file.Files.readAllBytes(png.toPath());
        int n = bytes.length;
        // Each channel becomes 0 below 128 and 255 from 128 up: a byte of 200 gives 200/128 = 1,
        // times 255 = 255; a byte of 90 gives 0.
        return ((bytes[n - 3] & 0xff) / 128 * 255) + "," + ((bytes[n - 2] & 0xff) / 128 * 255) + "," + ((bytes[n - 1] & 0xff) / 128 * 255);
    }

    @Test
    public void mergesTwoVideosInTheOrderChosen() throws Exception {
        File red = clip("red.mp4", "red", 2);
        File blue = clip("blue.mp4", "blue", 3);
        clip("green.mp4", "green", 1);
        MargeVideoActivity merger = openMerger();
        choose(merger, red);
        choose(merger, blue);
        UserFinalSelectedVideos order = next(merger);

        order.findViewById(R.id.ll_swip).performClick();
        idle();
        GridView grid = order.findViewById(R.id.id_dndgridview);
        // A DragEvent is obtained by reflection and set to ACTION_DROP with local state 1, then
        // handed to cell 0's own drag listener. This drops the item at position 1 (blue) onto
        // position 0 without a real drag.
        DragEvent drop = ReflectionHelpers.callStaticMethod(DragEvent.class, "obtain");
        ReflectionHelpers.setField(drop, "mAction", DragEvent.ACTION_DROP);
        ReflectionHelpers.setField(drop, "mLocalState", 1);
        View cell = grid.getChildAt(0);
        View.OnDragListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(cell, "mListenerInfo"), "mOnDragListener");
        listener.onDrag(cell, drop);
        idle();

        File merged = merge(order);
        // 2 s of red plus 3 s of blue gives 5 s; the green clip was never chosen, so it adds
        // nothing.
        assertEquals(5.0, duration(merged), 0.3);
        assertEquals("0,0,255", firstColour(merged));
        Intent home = shadowOf(order).getNextStartedActivity();
        // Merge ends by sending home a pager type of 5, and home then opens My projects, where the
        // merger grid holds the one new file.
        assertEquals(5, home.getIntExtra(Constant.PAGER_TYPE, -1));
        MyProjectVideoListActivity projects = follow(Robolectric.buildActivity(FirstLoadActivity.class, home).setup().get(),
                MyProjectVideoListActivity.class);
        assertEquals(1, ((GridView) projects.findViewById(R.id.gv_video)).getAdapter().getCount());
    }

    @Test
    public void choicesAreLimitedAndDeletedVideosAreLeftOut() throws Exception {
        File[] clips = new File[6];
        for (int i = 0; i < clips.length; i++) {
            clips[i] = clip("c" + i + ".mp4", i == 5 ? "white" : "red", 1);
        }
        MargeVideoActivity merger = openMerger();
        choose(merger, clips[0]);
        merger.findViewById(R.id.iv_next).performClick();
        idle();
        // With a single video chosen, Next starts nothing.
        assertNull(shadowOf(merger).getNextStartedActivity());

        for (int i = 1; i < 6; i++) {
            choose(merger, clips[i]);
        }
        // Two toasts have been shown by now, the latest being the five-video message, and the
        // order screen gets five entries, so the sixth tap is not added.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("you should select 5videos", ShadowToast.getTextOfLatestToast());
        UserFinalSelectedVideos order = next(merger);
        GridView grid = order.findViewById(R.id.id_dndgridview);
        assertEquals(5, grid.getAdapter().getCount());

        order.findViewById(R.id.ll_delete).performClick();
        idle();
        ((CheckBox) grid.getChildAt(4).findViewById(R.id.ch_delete)).setChecked(true);
        idle();
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals(4.0, duration(merge(order)), 0.3);
    }
}
