/*
 * Checks the My projects screen, a six-tab pager whose fragments list the files that jobs wrote
 * under fixed Video Editor folders, and the actions on each row. openMyProjects starts home with
 * loadmyvideo and a PAGER_TYPE tab, follows it to My projects and asserts that the pager opened on
 * that tab. page then moves the pager and returns the view of the fragment of the given class.
 * allowWriteSettings sets the WRITE_SETTINGS app op, which decides whether the ringtone button
 * opens a dialog or starts the system settings screen. rows counts media-store file rows whose
 * DATA lies under a folder, to show that a delete also removed the media entry.
 */
package com.alvinix.king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract.Contacts;
import android.provider.MediaStore;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.alvinix.king.activitys.ChooseContactActivity;
import com.alvinix.king.activitys.FirstLoadActivity;
import com.alvinix.king.activitys.MyProjectVideoListActivity;
import com.alvinix.king.fragment.MyMp3CutterFragment;
import com.alvinix.king.fragment.MyVideoCutterFragment;
import com.alvinix.king.fragment.MyVideoMergerFragment;
import com.alvinix.king.fragment.MyVideoToMp3Fragment;
import com.alvinix.king.fragment.MyVideocollageFragment;
import com.alvinix.king.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** My projects lists, plays, shares and deletes what the jobs made. */
public class MyProjectsTest extends DeviceTest {

    /** Home, told that a job ended, opens My projects at that job's tab. */
    private MyProjectVideoListActivity openMyProjects(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirstLoadActivity.class)
                .putExtra("loadmyvideo", true).putExtra(Constant.PAGER_TYPE, tab);
        FirstLoadActivity home = Robolectric.buildActivity(FirstLoadActivity.class, intent).setup().get();
        MyProjectVideoListActivity projects = follow(home, MyProjectVideoListActivity.class);
        assertEquals(tab, ((ViewPager) projects.findViewById(R.id.vp_my_project)).getCurrentItem());
        return projects;
    }

    /**
     * Selecting the tab and idling lets the pager create that page; the search then goes by
     * fragment class, and a missing fragment fails the test with the tab number.
     */
    private static View page(MyProjectVideoListActivity projects, int tab, Class<? extends Fragment> type) {
        ((ViewPager) projects.findViewById(R.id.vp_my_project)).setCurrentItem(tab);
        idle();
        for (Fragment fragment : projects.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + tab);
    }

    private static void allowWriteSettings(boolean allowed) {
        AppOpsManager appOps = RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
        // The mode is keyed by this process's uid and the app's package, so it governs only this
        // app's access.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                RuntimeEnvironment.getApplication().getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private static int rows(String folder) {
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Files.getContentUri("external"),
                null, MediaStore.MediaColumns.DATA + " LIKE ?", new String[]{folder + "/%"}, null);
        return cursor.getCount();
    }

    @Test
    public void myLibraryOpensAtTheFirstTab() {
        FirstLoadActivity home = Robolectric.buildActivity(FirstLoadActivity.class).setup().get();
        home.findViewById(R.id.iv_my_lib).performClick();
        MyProjectVideoListActivity projects = follow(home, MyProjectVideoListActivity.class);
        TabLayout tabs = projects.findViewById(R.id.tab);
        // Six tabs, the first labelled "Videos Collage"; in these tests tab 1 lists audio from
        // videos, 3 mp3 cuts, 4 cut videos and 5 merges.
        assertEquals(6, tabs.getTabCount());
        assertEquals("Videos Collage", tabs.getTabAt(0).getText());
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void cutVideoIsListedPlayedSharedAndDeleted() throws Exception {
        // A name ending in editorCut.mp4 inside Cut_Video is what the cutter tab lists.
        File cut = video("Video Editor/Cut_Video/clip_editorCut.mp4", 2);
        MyProjectVideoListActivity projects = openMyProjects(4);

        GridView grid = page(projects, 4, MyVideoCutterFragment.class).findViewById(R.id.gv_video);
        assertEquals(1, grid.getAdapter().getCount());
        View row = grid.getChildAt(0);

        row.findViewById(R.id.iv_video).performClick();
        // Play and share both go through a chooser, so the real intent is the EXTRA_INTENT inside
        // it.
        Intent play = shadowOf(projects).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(cut.getAbsolutePath(), play.getData().getPath());

        row.findViewById(R.id.iv_share).performClick();
        Intent share = shadowOf(projects).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        row.findViewById(R.id.iv_delete).performClick();
        // Delete removes the file, the grid row and the media-store row; zero rows under
        // CUT_VIDEO_PATH shows the last of these.
        assertFalse(cut.exists());
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals(0, rows(Constant.CUT_VIDEO_PATH));

        View merger = page(projects, 5, MyVideoMergerFragment.class);
        // An empty tab shows tv_no_data and hides its grid.
        assertEquals(View.VISIBLE, merger.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, merger.findViewById(R.id.gv_video).getVisibility());
    }

    @Test
    public void audioIsPlayedAndSetAsAContactsRingtone() throws Exception {
        File mp3 = song("Video Editor/Video_Audio/clip_editorAudio.mp3", 3, "Clip", "Tests");
        ContentValues contact = new ContentValues();
        contact.put(Contacts.DISPLAY_NAME, "Ada");
        // Two contacts are inserted so the search filter has one to drop; only Ada's URI is kept
        // to read her ringtone afterwards.
        android.net.Uri ada = RuntimeEnvironment.getApplication().getContentResolver().insert(Contacts.CONTENT_URI, contact);
        contact.put(Contacts.DISPLAY_NAME, "Bob");
        RuntimeEnvironment.getApplication().getContentResolver().insert(Contacts.CONTENT_URI, contact);
        // With write access allowed, the ringtone button opens a dialog rather than the settings
        // screen.
        allowWriteSettings(true);

        MyProjectVideoListActivity projects = openMyProjects(1);
        RecyclerView list = page(projects, 1, MyVideoToMp3Fragment.class).findViewById(R.id.rv_video_mp3);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        // Three seconds of audio are shown as "0:03".
        assertEquals("0:03", ((android.widget.TextView) row.findViewById(R.id.tv_music_time)).getText().toString());

        row.performClick();
        idleFor(100);
        // Tapping a row plays it in a dialog holding a visualizer view; cancel closes it before
        // the ringtone step.
        Dialog player = ShadowDialog.getLatestDialog();
        assertNotNull(player.findViewById(R.id.vis_view));
        player.findViewById(R.id.iv_play).performClick();
        player.cancel();

        row.findViewById(R.id.iv_ringtone).performClick();
        idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_contact).performClick();
        ChooseContactActivity choose = follow(projects, ChooseContactActivity.class);
        ((android.widget.EditText) choose.findViewById(R.id.et_search_filter)).setText("ad");
        ListView contacts = choose.findViewById(R.id.lv_contacts);
        assertEquals(1, contacts.getAdapter().getCount());
        shadowOf(contacts).performItemClick(0);
        assertTrue(choose.isFinishing());

        // The contact's CUSTOM_RINGTONE holds a content URI, which is queried for DATA to get back
        // to the file path.
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(ada,
                new String[]{Contacts.CUSTOM_RINGTONE}, null, null, null);
        cursor.moveToFirst();
        Cursor audio = RuntimeEnvironment.getApplication().getContentResolver().query(
                android.net.Uri.parse(cursor.getString(0)), new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        audio.moveToFirst();
        assertEquals(mp3.getAbsolutePath(), audio.getString(0));

        // A file that has gone opens no player.
        mp3.delete();
        row.performClick();
        idleFor(100);
        // Once the file is gone, a tap shows PLAY_ERRO instead of a player.
        assertEquals(Constant.PLAY_ERRO, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ringtoneWithoutWritePermissionAsksForIt() throws Exception {
        // One file in each folder gives both the mp3 cutter tab and the audio tab a row.
        song("Video Editor/Music_Cutter/clip_Ringtone.mp3", 2, "Clip", "Tests");
        song("Video Editor/Video_Audio/clip_editorAudio.mp3", 2, "Clip", "Tests");
        allowWriteSettings(false);
        MyProjectVideoListActivity projects = openMyProjects(3);
        RecyclerView list = page(projects, 3, MyMp3CutterFragment.class).findViewById(R.id.rv_mp3_cutter);
        list.getChildAt(0).findViewById(R.id.iv_ringtone).performClick();
        idleFor(100);
        // Without the permission, the tap starts the system write-settings screen instead of a
        // dialog.
        Intent settings = shadowOf(projects).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());

        // Below API 23 the install grants that access, so both lists offer the ringtone at once.
        RecyclerView audio = page(projects, 1, MyVideoToMp3Fragment.class).findViewById(R.id.rv_video_mp3);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to 22 by reflection and restored in finally, so later tests keep the
        // configured level even if an assertion fails here.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            for (RecyclerView songs : new RecyclerView[]{list, audio}) {
                ShadowDialog.reset();
                songs.getChildAt(0).findViewById(R.id.iv_ringtone).performClick();
                idleFor(100);
                // A dialog holding bt_default shows that the ringtone dialog opened straight away.
                assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_default));
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void withoutAMediaStoreTheListsAreEmpty() {
        // Reset leaves no media rows, so each tab shows its empty view: tv_no_video on the collage
        // and audio tabs, tv_no_data on the merger tab.
        ShadowContentResolver.reset();
        MyProjectVideoListActivity projects = openMyProjects(0);
        assertEquals(View.VISIBLE, page(projects, 0, MyVideocollageFragment.class).findViewById(R.id.tv_no_video).getVisibility());
        assertEquals(View.VISIBLE, page(projects, 1, MyVideoToMp3Fragment.class).findViewById(R.id.tv_no_video).getVisibility());
        assertEquals(View.VISIBLE, page(projects, 5, MyVideoMergerFragment.class).findViewById(R.id.tv_no_data).getVisibility());
    }
}
