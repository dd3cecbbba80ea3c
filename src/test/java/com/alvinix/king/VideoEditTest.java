/*
 * Robolectric tests drive the video-edit flow through the app's own activities: listing clips from
 * FirstLoadActivity, opening VideoEdittingActivity, picking music or a gallery photo, rendering,
 * sharing, and returning to the project list. The helpers build or click into an activity, then
 * let the main looper run through idle or waitUntil before anything is asserted. The rendered file
 * is checked on the host with ffprobe. Clicks in the video list rely on the static
 * VideoListActivity.al_video list lining up row for row with the grid's adapter positions.
 */
package com.alvinix.king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.alvinix.king.activitys.FirstLoadActivity;
import com.alvinix.king.activitys.MainActivity;
import com.alvinix.king.activitys.MusicAlbumActivity;
import com.alvinix.king.activitys.MyProjectVideoListActivity;
import com.alvinix.king.activitys.ShareVideo;
import com.alvinix.king.activitys.VideoEdittingActivity;
import com.alvinix.king.activitys.VideoListActivity;
import com.alvinix.king.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Pick a video to edit, edit and render it, pick a photo as its background, share it. */
public class VideoEditTest extends DeviceTest {

    private static VideoListActivity openVideoList() throws Exception {
        FirstLoadActivity home = Robolectric.buildActivity(FirstLoadActivity.class).setup().get();
        home.findViewById(R.id.ll_video_edit).performClick();
        VideoListActivity list = follow(home, VideoListActivity.class);
        RecyclerView grid = list.findViewById(R.id.rv_marge_video);
        // Both conditions are needed: waiting for every row to be bound lets
        // findViewHolderForAdapterPosition in tapVideo find a holder for each index, not just the
        // first few.
        waitUntil(() -> grid.getChildCount() > 0 && grid.getChildCount() == VideoListActivity.al_video.size());
        return list;
    }

    private static void tapVideo(VideoListActivity list, File video) {
        RecyclerView grid = list.findViewById(R.id.rv_marge_video);
        for (int i = 0; i < VideoListActivity.al_video.size(); i++) {
            // Rows are matched by absolute path, and every matching row is clicked, so a path
            // listed twice gets two clicks.
            if (VideoListActivity.al_video.get(i).videopath.equals(video.getAbsolutePath())) {
                grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_video).performClick();
            }
        }
        // Runs what the click posted, so a toast or a started activity can be seen by the caller.
        idle();
    }

    private static VideoEdittingActivity openEditor(File video) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEdittingActivity.class)
                .putExtra("videopath", video.getAbsolutePath());
        VideoEdittingActivity edit = Robolectric.buildActivity(VideoEdittingActivity.class, intent).setup().get();
        // The editor shows a dialog while it loads the clip; clicks only make sense once the
        // latest dialog has stopped showing.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return edit;
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void onlyShortVideosOpenTheEditor() throws Exception {
        // At 40 seconds this clip is over the 30-second limit named in the toast, while the
        // 6-second clip below is under it.
        File longOne = video("Movies/long.mp4", 40);
        File shortOne = video("Movies/short.mp4", 6);
        VideoListActivity list = openVideoList();
        tapVideo(list, longOne);
        assertEquals("Please select below 30 sec video or cut video", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity also takes the intent off the queue, so the follow below can only
        // see the start caused by the short clip.
        assertNull(shadowOf(list).getNextStartedActivity());
        tapVideo(list, shortOne);
        VideoEdittingActivity edit = follow(list, VideoEdittingActivity.class);
        assertEquals(shortOne.getAbsolutePath(), edit.getIntent().getStringExtra("videopath"));
    }

    @Test
    public void rendersBackgroundStickersTextAndMusicThenShares() throws Exception {
        File clip = video("Movies/clip.mp4", 4);
        song("Music/song.mp3", 6, "Tune", "Songs");
        VideoEdittingActivity edit = openEditor(clip);

        tap(edit, R.id.ll_video_bg);
        ((RecyclerView) edit.findViewById(R.id.rv_video_bg)).getChildAt(1).findViewById(R.id.iv_emoji).performClick();
        tap(edit, R.id.ll_add_sticker);
        ((RecyclerView) edit.findViewById(R.id.rv_stickers)).getChildAt(0).findViewById(R.id.iv_emoji).performClick();
        tap(edit, R.id.ll_add_text);
        ((EditText) edit.findViewById(R.id.et_text)).setText("Hello");
        tap(edit, R.id.iv_ok);

        // Opens the music panel, and the add button then starts MusicAlbumActivity.
        tap(edit, R.id.ll_add_music1);
        tap(edit, R.id.iv_add);
        MusicAlbumActivity music = follow(edit, MusicAlbumActivity.class);
        GridView albums = music.findViewById(R.id.gv_album);
        // Albums load asynchronously, so the click at position 0 waits for the grid to have rows.
        waitUntil(() -> albums.getChildCount() > 0);
        shadowOf(albums).performItemClick(0);
        idle();
        ((RecyclerView) music.findViewById(R.id.rv_music)).getChildAt(0).performClick();
        idleFor(100);
        tap(music, R.id.bt_apply);
        // Hands MusicAlbumActivity's result back to the editor, as finishing a started-for-result
        // activity would.
        returnResult(music, edit);

        tap(edit, R.id.bt_next);
        // Rendering ends asynchronously, so follow waits until the editor has actually started its
        // next activity.
        waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        ShareVideo share = follow(edit, ShareVideo.class);
        File out = new File(share.getIntent().getStringExtra("video_Path"));
        assertEquals(new File(STORAGE, "Video Editor/Video Edit/" + Constant.VIDEO_EDIT_NAME + Constant.VIDEO_EXTN), out);
        // The 4-second clip should come out about 4 seconds long; for example, 3.8 or 4.25 passes,
        // 3.6 fails.
        assertEquals(4.0, duration(out), 0.3);
        // An audio stream can only come from the song applied in the music step, since the clip's
        // own streams are not checked.
        assertTrue(streamTypes(out).contains("audio"));

        tap(share, R.id.fl_share);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The share button starts a chooser, which wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(out.getAbsolutePath(), ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        tap(share, R.id.iv_back);
        FirstLoadActivity home = follow(share, FirstLoadActivity.class);
        MyProjectVideoListActivity projects = follow(home, MyProjectVideoListActivity.class);
        // Going back lands on the project list at page 2, and the grid there should hold the
        // single rendered video.
        assertEquals(2, ((android.support.v4.view.ViewPager) projects.findViewById(R.id.vp_my_project)).getCurrentItem());
        assertEquals(1, ((GridView) projects.findViewById(R.id.gv_video)).getAdapter().getCount());
    }

    /** The kinds of the file's streams, by ffprobe. */
    private static String streamTypes(File file) throws Exception {
        // csv=p=0 prints one codec type per line without a section prefix, so a clip with sound
        // gives "video\naudio\n".
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0",
                file.getAbsolutePath()).start();
        // All output is read before waitFor, so a full pipe can't block the process.
        String types = new String(process.getInputStream().readAllBytes());
        process.waitFor();
        return types;
    }

    @Test
    public void aPhotoPickedInTheGalleryBecomesTheBackground() throws Exception {
        // The 50 by 40 size is what the background bitmap is checked against below.
        File photo = photo("Pictures/Trip/p.jpg", "purple", 50, 40);
        VideoEdittingActivity edit = openEditor(video("Movies/clip.mp4", 2));
        tap(edit, R.id.ll_video_bg);
        tap(edit, R.id.ll_photo);
        MainActivity main = follow(edit, MainActivity.class);
        // Makes getCallingActivity in the picker return the editor, as it would when the picker is
        // started for a result.
        shadowOf(main).setCallingActivity(new ComponentName(edit, VideoEdittingActivity.class));
        GridView folders = main.findViewById(R.id.gv_folder);
        // The Trip folder is the only one holding a picture, so it is at position 0.
        shadowOf(folders).performItemClick(0);
        idle();
        ((GridView) main.findViewById(R.id.gv_folder)).getChildAt(0).findViewById(R.id.iv_image).performClick();
        returnResult(main, edit);
        BitmapDrawable background = (BitmapDrawable) ((ImageView) edit.findViewById(R.id.iv_blur_img)).getDrawable();
        // Width 50 and height 40 show that the picked photo itself became the background, at its
        // own size.
        assertEquals(50, background.getBitmap().getWidth());
        assertEquals(40, background.getBitmap().getHeight());
        assertEquals(photo.getAbsolutePath(), shadowOf(main).getResultIntent().getStringExtra("imgpath"));
    }
}
