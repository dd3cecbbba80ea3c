/*
 * Exercises the cutter and video-to-mp3 screens on videos that ffmpeg writes into folders of the
 * emulated storage. A video is reached through the folder list on the cutter's main screen and is
 * then cut or converted by the app's background work. Output lengths are checked with ffprobe.
 * Home is reopened with the pager index that the finished screen sends, to see the result listed
 * in My Projects. Also covered are the collage-mode cut, which returns a path instead of going
 * home, a cut of an unreadable file, and the naming done by Utils.getUniqueFile.
 */
package com.alvinix.king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alvinix.king.activitys.CutterMainActivity;
import com.alvinix.king.activitys.FirstLoadActivity;
import com.alvinix.king.activitys.MyProjectVideoListActivity;
import com.alvinix.king.activitys.VideoCutActivity;
import com.alvinix.king.activitys.VideoToMp3cutterActivity;
import com.alvinix.king.utils.Constant;
import com.alvinix.king.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Browse videos, cut a video, convert a video to mp3. */
public class CutterTest extends DeviceTest {

    /** From home, through the folder list, to the screen that a tap on the first video opens. */
    private <T extends Activity> T pickVideo(int homeButton, String folder, Class<T> screen) throws Exception {
        // The home button chooses which screen the cutter opens for the video. The folder name is
        // that of the video's parent directory.
        FirstLoadActivity home = Robolectric.buildActivity(FirstLoadActivity.class).setup().get();
        home.findViewById(homeButton).performClick();
        CutterMainActivity cutter = follow(home, CutterMainActivity.class);
        RecyclerView folders = cutter.findViewById(R.id.rv_video);
        waitUntil(() -> folders.getChildCount() > 0);
        // There is no break, so every row whose name matches is clicked.
        for (int i = 0; i < folders.getChildCount(); i++) {
            if (folder.equals(((TextView) folders.getChildAt(i).findViewById(R.id.tv_folder_name)).getText().toString())) {
                folders.getChildAt(i).performClick();
            }
        }
        // Gives the folder's video list 200 ms plus frames to load before its first row is
        // clicked.
        idleFor(200);
        RecyclerView videos = cutter.findViewById(R.id.rv_video_list);
        videos.getChildAt(0).performClick();
        idle();
        // follow asserts that the tap started the expected screen and then builds it.
        return follow(cutter, screen);
    }

    /**
     * Seek bar progress is in milliseconds. For example, 2000 to 5000 keeps 3 s, as the next test
     * checks. The method waits until saving finishes the screen.
     */
    private static void cut(VideoCutActivity cut, int startMs, int endMs) throws Exception {
        ((SeekBar) cut.findViewById(R.id.sb_end)).setProgress(endMs);
        ((SeekBar) cut.findViewById(R.id.sb_start)).setProgress(startMs);
        cut.findViewById(R.id.bt_save).performClick();
        waitUntil(cut::isFinishing);
    }

    @Test
    public void videoFoldersListVideosWithTheirDurations() throws Exception {
        video("Movies/Holiday/beach.mp4", 4);
        FirstLoadActivity home = Robolectric.buildActivity(FirstLoadActivity.class).setup().get();
        home.findViewById(R.id.rl_video_cut).performClick();
        CutterMainActivity cutter = follow(home, CutterMainActivity.class);
        RecyclerView folders = cutter.findViewById(R.id.rv_video);
        waitUntil(() -> folders.getChildCount() > 0);
        // The folder row shows the video's parent directory name, and the video row shows its
        // 4-second length as "00:04".
        assertEquals("Holiday", ((TextView) folders.getChildAt(0).findViewById(R.id.tv_folder_name)).getText().toString());
        folders.getChildAt(0).performClick();
        idleFor(200);
        RecyclerView videos = cutter.findViewById(R.id.rv_video_list);
        assertEquals("00:04", ((TextView) videos.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void cutsThePartChosenAndListsItInMyProjects() throws Exception {
        video("Movies/Trip/long.mp4", 8);
        VideoCutActivity cut = pickVideo(R.id.rl_video_cut, "Trip", VideoCutActivity.class);
        cut(cut, 2000, 5000);

        // The output name is the base name, then END_CUT_VIDEO_NAME, then VIDEO_EXTN. The length
        // should be 5000 − 2000 ms = 3 s, within 0.3 s.
        File out = new File(Constant.CUT_VIDEO_PATH, "long" + Constant.END_CUT_VIDEO_NAME + Constant.VIDEO_EXTN);
        assertEquals(3.0, duration(out), 0.3);
        // Finishing starts home with pager 4; home built from that intent opens My Projects on
        // page 4, which lists the one cut.
        Intent home = shadowOf(cut).getNextStartedActivity();
        assertEquals(4, home.getIntExtra(Constant.PAGER_TYPE, -1));
        FirstLoadActivity again = Robolectric.buildActivity(FirstLoadActivity.class, home).setup().get();
        MyProjectVideoListActivity projects = follow(again, MyProjectVideoListActivity.class);
        assertEquals(4, ((android.support.v4.view.ViewPager) projects.findViewById(R.id.vp_my_project)).getCurrentItem());
        android.widget.GridView grid = projects.findViewById(R.id.gv_video);
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void cutForTheCollageReturnsThePath() throws Exception {
        File clip = video("Movies/clip.mp4", 4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCutActivity.class)
                .putExtra(Constant.VIDEO_PATH, clip.getAbsolutePath()).putExtra("isVideoColg", true);
        VideoCutActivity cut = Robolectric.buildActivity(VideoCutActivity.class, intent).setup().get();
        cut(cut, 1000, 3000);
        assertEquals(Activity.RESULT_OK, shadowOf(cut).getResultCode());
        String path = shadowOf(cut).getResultIntent().getStringExtra("cut_path");
        assertEquals(2.0, duration(new File(path)), 0.3);
        assertNull(shadowOf(cut).getNextStartedActivity());
    }

    @Test
    public void convertsTheSoundToMp3AndListsItInMyProjects() throws Exception {
        video("Movies/Party/dance.mp4", 3);
        VideoToMp3cutterActivity convert = pickVideo(R.id.rl_mp3_cutter, "Party", VideoToMp3cutterActivity.class);
        convert.findViewById(R.id.iv_play).performClick();
        idle();
        convert.findViewById(R.id.bt_convert).performClick();
        waitUntil(convert::isFinishing);

        // The mp3 name is the base name, then END_EXTRECT_AUDIO_NAME, then ".mp3". Its length
        // matches the 3-second video. Home then opens My Projects, whose mp3 list holds the one
        // file.
        File out = new File(Constant.AUDIO_PATH, "dance" + Constant.END_EXTRECT_AUDIO_NAME + ".mp3");
        assertEquals(3.0, duration(out), 0.3);
        Intent home = shadowOf(convert).getNextStartedActivity();
        assertEquals(1, home.getIntExtra(Constant.PAGER_TYPE, -1));
        FirstLoadActivity again = Robolectric.buildActivity(FirstLoadActivity.class, home).setup().get();
        MyProjectVideoListActivity projects = follow(again, MyProjectVideoListActivity.class);
        RecyclerView list = projects.findViewById(R.id.rv_video_mp3);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailingCutShowsTheErrorAndListsNothing() throws Exception {
        // Three bytes are not a video, so ffprobe gives the file no duration.
        File broken = new File(STORAGE, "Movies/broken.mp4");
        broken.getParentFile().mkdirs();
        java.nio.file.Files.write(broken.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCutActivity.class)
                .putExtra(Constant.VIDEO_PATH, broken.getAbsolutePath());
        VideoCutActivity cut = Robolectric.buildActivity(VideoCutActivity.class, intent).setup().get();
        // Calls the trim directly with the range 0 to 1000 ms.
        cut.onTrimVideo(0, 1000);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The screen shows the VIDEO_ERRO toast and stays open.
        assertEquals(Constant.VIDEO_ERRO, ShadowToast.getTextOfLatestToast());
        assertFalse(cut.isFinishing());
        // length() is 0 for a missing file, so this passes whether the output is absent or empty.
        assertFalse(new File(Constant.CUT_VIDEO_PATH, "broken" + Constant.END_CUT_VIDEO_NAME + Constant.VIDEO_EXTN).length() > 0);
    }

    @Test
    public void outputNamesTakeTheFirstFreeNumber() throws Exception {
        File folder = new File(STORAGE, "out");
        // The folder does not exist yet. The test creates files in it next, so getUniqueFile must
        // have made it. A free plain name is used as is.
        assertEquals(new File(folder, "a.mp4"), Utils.getUniqueFile(folder.getPath(), "a", ".mp4"));
        new File(folder, "a.mp4").createNewFile();
        new File(folder, "a2.mp4").createNewFile();
        // With a.mp4 and a2.mp4 taken, the first free number is 1, giving a1.mp4.
        assertEquals(new File(folder, "a1.mp4"), Utils.getUniqueFile(folder.getPath(), "a", ".mp4"));
        assertTrue(folder.isDirectory());
    }
}
