/*
 * Drives the video collage flow in the Robolectric host, with clips made by ffmpeg in the emulated
 * storage. Clips are picked from the app's video list, and choosing the long one sends it through
 * the cutter first. The edit screen can also be opened directly with a Gson-encoded clip list.
 * Rendering counts as done once the maker screen shows its video and its dialog's close button.
 * Outputs are checked with ffprobe for frame size, length and audio. Screens are reached with
 * follow, so each step must have started its next screen before the following follow call.
 */
package com.alvinix.king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alvinix.king.activitys.CollageMusicAlbumActivity;
import com.alvinix.king.activitys.FirstLoadActivity;
import com.alvinix.king.activitys.MyProjectVideoListActivity;
import com.alvinix.king.activitys.VideoCollageEditActivity;
import com.alvinix.king.activitys.VideoCutActivity;
import com.alvinix.king.activitys.VideoListActivity;
import com.alvinix.king.activitys.VideocollageMakerActivity;
import com.alvinix.king.models.MusicDetailBeen;
import com.alvinix.king.models.videoDetalis;
import com.alvinix.king.utils.Constant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

/** Pick clips, design the collage, pick and trim its music, render it. */
public class CollageTest extends DeviceTest {

    /**
     * Clicks, then lets ten 20 ms frames run through idle, so any screen the click starts is
     * already recorded before the caller calls follow.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Finds the clip by matching its absolute path against the static VideoListActivity.al_video
     * cache and uses that index as the adapter position. The row must already be laid out, or
     * findViewHolderForAdapterPosition returns null. A path that is not in the cache clicks
     * nothing.
     */
    private static void choose(VideoListActivity list, File clip) {
        RecyclerView grid = list.findViewById(R.id.rv_marge_video);
        for (int i = 0; i < VideoListActivity.al_video.size(); i++) {
            if (clip.getAbsolutePath().equals(VideoListActivity.al_video.get(i).videopath)) {
                grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_video).performClick();
                idle();
                return;
            }
        }
    }

    @Test
    public void clipsAreChosenAndALongOneIsCutFirst() throws Exception {
        // Three 2-second clips and one 40-second clip; the test shows that choosing the 40-second
        // clip opens VideoCutActivity instead of selecting it.
        File a = video("Movies/a.mp4", 2), b = video("Movies/b.mp4", 2), c = video("Movies/c.mp4", 2);
        File longClip = video("Movies/long.mp4", 40);
        FirstLoadActivity home = Robolectric.buildActivity(FirstLoadActivity.class).setup().get();
        home.findViewById(R.id.rl_video_collage).performClick();
        VideoListActivity list = follow(home, VideoListActivity.class);
        RecyclerView grid = list.findViewById(R.id.rv_marge_video);
        // Waits until there is one laid-out row per cached video, so that choose can reach every
        // clip's view holder.
        waitUntil(() -> grid.getChildCount() > 0 && grid.getChildCount() == VideoListActivity.al_video.size());

        choose(list, longClip);
        // follow asserts that the long clip started the cutter; its end bar is then set to 3000
        // before saving.
        VideoCutActivity cut = follow(list, VideoCutActivity.class);
        ((android.widget.SeekBar) cut.findViewById(R.id.sb_end)).setProgress(3000);
        cut.findViewById(R.id.bt_save).performClick();
        // The save runs in the background, so the test waits until the cutter finishes before
        // handing its result to the list, which then counts the cut clip as its single selection.
        waitUntil(cut::isFinishing);
        returnResult(cut, list);
        assertEquals("1", ((TextView) list.findViewById(R.id.tv_select_vide_count)).getText().toString());

        // With only one clip chosen, a tap on next starts no screen.
        tap(list, R.id.iv_next);
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        for (File clip : new File[]{a, b}) {
            choose(list, clip);
        }
        tap(list, R.id.iv_next);
        // The edit screen receives the clips as JSON in "videolist"; the TypeToken keeps the
        // element type, so the JSON decodes into videoDetalis objects instead of maps.
        VideoCollageEditActivity edit = follow(list, VideoCollageEditActivity.class);
        ArrayList<videoDetalis> clips = new Gson().fromJson(edit.getIntent().getStringExtra("videolist"),
                new TypeToken<ArrayList<videoDetalis>>() {
                }.getType());
        // Order follows the choices: the cut copy, whose path lies under CUT_VIDEO_PATH, comes
        // first, then a and then b.
        assertEquals(3, clips.size());
        assertTrue(clips.get(0).videopath.startsWith(Constant.CUT_VIDEO_PATH));
        assertEquals(a.getAbsolutePath(), clips.get(1).videopath);
        assertEquals(b.getAbsolutePath(), clips.get(2).videopath);
    }

    /**
     * Builds the JSON clip list that the edit screen reads and skips the picker. The videotime
     * field is "00:ss" with the duration truncated by the int cast; for example, 2.9 s gives
     * "00:02".
     */
    private static VideoCollageEditActivity design(File... clips) {
        ArrayList<videoDetalis> list = new ArrayList<>();
        for (File clip : clips) {
            videoDetalis video = new videoDetalis();
            video.videopath = clip.getAbsolutePath();
            video.videotime = String.format("00:%02d", (int) duration(clip));
            list.add(video);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCollageEditActivity.class)
                .putExtra("videolist", new Gson().toJson(list));
        VideoCollageEditActivity edit = Robolectric.buildActivity(VideoCollageEditActivity.class, intent).setup().get();
        idle();
        return edit;
    }

    /** Renders the collage and returns the file it lands in. */
    private static File render(VideoCollageEditActivity edit) throws Exception {
        // The edit screen's next button starts the maker screen, which makes the collage.
        tap(edit, R.id.bt_next);
        VideocollageMakerActivity maker = follow(edit, VideocollageMakerActivity.class);
        // The && only consults the latest dialog once the video view is visible, and it waits at
        // most 60 s.
        waitUntil(() -> maker.findViewById(R.id.videoView).getVisibility() == android.view.View.VISIBLE
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_close_dialog).getVisibility() == android.view.View.VISIBLE);
        // The test does not know the output name, so it takes the newest file in the collage
        // folder.
        return new File(lastCollage());
    }

    /**
     * The >= comparison lets a later entry with an equal timestamp win. An empty or absent folder
     * makes files[0] throw, which fails the test.
     */
    private static String lastCollage() {
        File[] files = new File(Constant.VIDEOS_COLLAGE).listFiles();
        File newest = files[0];
        for (File file : files) {
            if (file.lastModified() >= newest.lastModified()) {
                newest = file;
            }
        }
        return newest.getAbsolutePath();
    }

    /**
     * csv=p=0 drops the section name and s=x joins width and height with an x, giving for example
     * "540x304". The output is read to its end before waitFor.
     */
    private static String size(File video) throws Exception {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries",
                "stream=width,height", "-of", "csv=p=0:s=x", video.getAbsolutePath()).start();
        String size = new String(process.getInputStream().readAllBytes()).trim();
        process.waitFor();
        return size;
    }

    @Test
    public void collageOneAfterAnotherAndAllAtOnce() throws Exception {
        File two = video("Movies/two.mp4", 2), three = video("Movies/three.mp4", 3);
        VideoCollageEditActivity edit = design(two, three);
        // Chooses 16:9, switches the play order and adds the first sticker before rendering.
        tap(edit, R.id.ll_aspect_ratio);
        tap(edit, R.id.tv_ratio16_9);
        tap(edit, R.id.ll_play_odrder);
        tap(edit, R.id.ll_add_sticker);
        ((RecyclerView) edit.findViewById(R.id.rv_stickers)).getChildAt(0).findViewById(R.id.iv_emoji).performClick();
        File oneByOne = render(edit);
        // 16:9 at a width of 540 gives 540 × 9 / 16 = 303.75, so the video is 304 high. The clips
        // play one after another, so the length is 2 + 3 = 5 s.
        assertEquals("540x304", size(oneByOne));
        assertEquals(5.0, duration(oneByOne), 0.4);

        // The default design is square and plays the clips together, so the length is that of the
        // longest clip, 3 s.
        VideoCollageEditActivity again = design(two, three);
        File allAtOnce = render(again);
        assertEquals("540x540", size(allAtOnce));
        assertEquals(3.0, duration(allAtOnce), 0.4);

        // Home, started with loadmyvideo and pager 0, opens My Projects, where both renders
        // appear.
        MyProjectVideoListActivity projects = follow(Robolectric.buildActivity(FirstLoadActivity.class,
                new Intent().putExtra("loadmyvideo", true).putExtra(Constant.PAGER_TYPE, 0)).setup().get(), MyProjectVideoListActivity.class);
        assertEquals(2, ((GridView) projects.findViewById(R.id.gv_video)).getAdapter().getCount());
    }

    @Test
    public void trimmedMusicComesBackAndIsTheCollagesSound() throws Exception {
        // A 6-second tone tagged with a title and the album "Songs", so that the music picker has
        // one album to show.
        song("Music/song.mp3", 6, "Tune, live", "Songs");
        File two = video("Movies/two.mp4", 2), three = video("Movies/three.mp4", 3);
        VideoCollageEditActivity edit = design(two, three);
        tap(edit, R.id.ll_add_music1);
        tap(edit, R.id.iv_add);
        CollageMusicAlbumActivity music = follow(edit, CollageMusicAlbumActivity.class);
        // Opens the first album, then the trim control of its first song.
        shadowOf((GridView) music.findViewById(R.id.gv_album)).performItemClick(0);
        idle();
        ((RecyclerView) music.findViewById(R.id.rv_music)).getChildAt(0).findViewById(R.id.iv_trim).performClick();
        // Waits until the dialog opened by the trim tap has closed.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) music.findViewById(R.id.starttext)).setText("1");
        ((EditText) music.findViewById(R.id.endtext)).setText("4");
        // The start and end fields were set to 1 and 4, so the trimmed file should last 4 − 1 = 3
        // s.
        music.findViewById(R.id.tv_trim).performClick();
        // The trim panel hides once trimming is done.
        waitUntil(() -> music.findViewById(R.id.ll_trim_music).getVisibility() != android.view.View.VISIBLE);
        // Apply finishes the picker with isTrim set and the picked song as JSON.
        tap(music, R.id.bt_apply);
        assertTrue(shadowOf(music).getResultIntent().getBooleanExtra("isTrim", false));
        MusicDetailBeen picked = new Gson().fromJson(shadowOf(music).getResultIntent().getStringExtra("music"), MusicDetailBeen.class);
        assertEquals(3.0, duration(new File(picked.musicPath)), 0.2);
        returnResult(music, edit);

        // Renders with the returned music. The check only asserts that the collage has at least
        // one audio stream.
        File collage = render(edit);
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0",
                collage.getAbsolutePath()).start();
        assertTrue(new String(process.getInputStream().readAllBytes()).contains("audio"));
    }
}
