/*
 * Exercises the music album screen in its modes: picking a song to return to a caller, cutting an
 * mp3 from the home screen, and trimming a song for a caller. openMusic starts the screen with a
 * PAGE_FLAG extra. With "add_music", Apply returns the chosen song as JSON in the "music" extra,
 * while the home screen's cutter entry hides Apply. openAlbum waits for the album grid, clicks the
 * album with the given title and returns the song list. trim opens the editor on the first song,
 * waits for its dialog to close, types the start and end seconds and saves. The song helper makes
 * files with a length, title and album, and durations are read back from the written files.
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
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alvinix.king.activitys.FirstLoadActivity;
import com.alvinix.king.activitys.MusicAlbumActivity;
import com.alvinix.king.activitys.MusicEditActivity;
import com.alvinix.king.activitys.MyProjectVideoListActivity;
import com.alvinix.king.models.MusicDetailBeen;
import com.alvinix.king.utils.Constant;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;

/** Pick a song, cut an mp3, trim a song for an editor. */
public class MusicTest extends DeviceTest {

    private static MusicAlbumActivity openMusic(String flag) {
        // The flag is the only thing that sets the screen's mode here; the tests pass "add_music"
        // or PAGE_CUT_AUDIO.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicAlbumActivity.class).putExtra(Constant.PAGE_FLAG, flag);
        return Robolectric.buildActivity(MusicAlbumActivity.class, intent).setup().get();
    }

    /** Opens the album and returns its song list. */
    private static RecyclerView openAlbum(MusicAlbumActivity music, String album) throws Exception {
        GridView albums = music.findViewById(R.id.gv_album);
        // The album grid fills after setup, so both an adapter and at least one child view are
        // awaited before titles are read.
        waitUntil(() -> albums.getAdapter() != null && albums.getChildCount() > 0);
        for (int i = 0; i < albums.getChildCount(); i++) {
            // Only rows already laid out are searched, and every row whose title matches is
            // clicked.
            if (album.equals(((TextView) albums.getChildAt(i).findViewById(R.id.tv_album_title)).getText().toString())) {
                shadowOf(albums).performItemClick(i);
            }
        }
        idle();
        return music.findViewById(R.id.rv_music);
    }

    /** Trims the first song of the list from second start to second end. */
    private static MusicEditActivity trim(MusicAlbumActivity music, RecyclerView songs, String start, String end) throws Exception {
        songs.getChildAt(0).findViewById(R.id.iv_trim).performClick();
        // The main looper is advanced 100 ms after the click, before the editor is followed.
        idleFor(100);
        MusicEditActivity edit = follow(music, MusicEditActivity.class);
        // The editor shows a dialog while it opens the song; the start and end fields are filled
        // only once it has closed.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) edit.findViewById(R.id.starttext)).setText(start);
        ((EditText) edit.findViewById(R.id.endtext)).setText(end);
        edit.findViewById(R.id.bt_save).performClick();
        return edit;
    }

    @Test
    public void songsAreListedByAlbumAndApplyReturnsTheSong() throws Exception {
        File song = song("Music/a.mp3", 2, "Morning", "Sunrise");
        song("Music/b.mp3", 2, "Night", "Moon");
        MusicAlbumActivity music = openMusic("add_music");
        RecyclerView songs = openAlbum(music, "Sunrise");
        assertEquals(1, songs.getAdapter().getItemCount());
        View row = songs.getChildAt(0);
        assertEquals("Morning", ((TextView) row.findViewById(R.id.tv_music_name)).getText().toString());
        // A two-second song is shown as "0:02": minutes, then zero-padded seconds.
        assertEquals("0:02", ((TextView) row.findViewById(R.id.tv_music_time)).getText().toString());

        row.performClick();
        idleFor(100);
        music.findViewById(R.id.iv_play).performClick();
        idle();
        music.findViewById(R.id.bt_apply).performClick();
        assertTrue(music.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(music).getResultCode());
        // The result carries the song as a JSON string under "music", decoded here into
        // MusicDetailBeen to compare the path.
        MusicDetailBeen picked = new Gson().fromJson(shadowOf(music).getResultIntent().getStringExtra("music"), MusicDetailBeen.class);
        assertEquals(song.getAbsolutePath(), picked.musicPath);
    }

    @Test
    public void mp3CutterSavesThePartAndListsItInMyProjects() throws Exception {
        song("Music/long.mp3", 5, "Long", "Tunes");
        FirstLoadActivity home = Robolectric.buildActivity(FirstLoadActivity.class).setup().get();
        home.findViewById(R.id.ll_music_cut).performClick();
        MusicAlbumActivity music = follow(home, MusicAlbumActivity.class);
        RecyclerView songs = openAlbum(music, "Tunes");
        // Opened from the cutter entry, the screen hides Apply, so the trim button is the way on.
        assertEquals(View.GONE, music.findViewById(R.id.bt_apply).getVisibility());

        MusicEditActivity edit = trim(music, songs, "1", "3");
        waitUntil(edit::isFinishing);
        // The editor's result is passed back to the album screen, which then acts on it.
        returnResult(edit, music);
        // Cutting seconds 1 to 3 of a five-second song writes "Long" plus END_CUT_AUDIO_NAME in
        // MUSIC_CUTTER_PATH, about 2 s long.
        File out = new File(Constant.MUSIC_CUTTER_PATH, "Long" + Constant.END_CUT_AUDIO_NAME + ".mp3");
        assertEquals(2.0, duration(out), 0.2);

        // After the cut the album screen goes on to home, and home opens My projects, where the
        // mp3 cutter list holds the one new file.
        FirstLoadActivity again = follow(music, FirstLoadActivity.class);
        MyProjectVideoListActivity projects = follow(again, MyProjectVideoListActivity.class);
        RecyclerView list = projects.findViewById(R.id.rv_mp3_cutter);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void trimForAnEditorReturnsTheTrimmedSong() throws Exception {
        song("Music/long.mp3", 5, "Long", "Tunes");
        MusicAlbumActivity music = openMusic("add_music");
        // Fractional bounds are accepted: 0.5 to 2.5 is 2 s, which the returned duration shows as
        // "0:02".
        MusicEditActivity edit = trim(music, openAlbum(music, "Tunes"), "0.5", "2.5");
        waitUntil(edit::isFinishing);
        returnResult(edit, music);
        assertTrue(music.isFinishing());
        MusicDetailBeen picked = new Gson().fromJson(shadowOf(music).getResultIntent().getStringExtra("music"), MusicDetailBeen.class);
        assertEquals("0:02", picked.duration);
        assertEquals(2.0, duration(new File(picked.musicPath)), 0.2);
    }

    @Test
    public void playBeforeChoosingASongAsksForOne() throws Exception {
        File song = song("Music/a.mp3", 2, "Morning", "Sunrise");
        MusicAlbumActivity music = openMusic(Constant.PAGE_CUT_AUDIO);
        RecyclerView songs = openAlbum(music, "Sunrise");
        music.findViewById(R.id.iv_play).performClick();
        // No song has been chosen yet, so play only shows MUSIC_ERRO.
        assertEquals(Constant.MUSIC_ERRO, ShadowToast.getTextOfLatestToast());

        // A song that can't be opened, as the device's player tells, is not taken as the choice.
        ShadowMediaPlayer.addException(DataSource.toDataSource(song.getAbsolutePath()), new IOException("Prepare failed"));
        songs.getChildAt(0).performClick();
        idleFor(100);
        // Clearing toasts first means the check below sees a toast from this second tap, not the
        // earlier one.
        ShadowToast.reset();
        music.findViewById(R.id.iv_play).performClick();
        assertEquals(Constant.MUSIC_ERRO, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAMediaStoreThereAreNoAlbums() throws Exception {
        // Resetting the content resolver leaves no media rows, so the album query finds nothing.
        ShadowContentResolver.reset();
        GridView albums = openMusic("add_music").findViewById(R.id.gv_album);
        // Only the adapter is awaited, since an empty grid never gains a child view.
        waitUntil(() -> albums.getAdapter() != null);
        assertEquals(0, albums.getAdapter().getCount());
    }

    @Test
    public void aFailingCutReturnsNothing() throws Exception {
        song("Music/a.mp3", 2, "Morning", "Sunrise");
        MusicAlbumActivity music = openMusic("add_music");
        MusicEditActivity edit = trim(music, openAlbum(music, "Sunrise"), "1", "2");
        // The song goes away before the cut runs.
        new File(STORAGE, "Music/a.mp3").delete();
        // The cut fails on the missing file and shows a toast, but the editor stays open and sets
        // no result, so the caller gets nothing back.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertFalse(edit.isFinishing());
        assertNull(shadowOf(edit).getResultIntent());
    }
}
