/*
 * Covers choosing photos and the arrange screen. The picker lists image folders from the media
 * store, and taps on photo cells fill a tray and its count. Next opens the arrange screen, which
 * can also be started from a Gson list of ImageDetalis in its "list_images" extra. On the arrange
 * screen, drops reorder cells and delete mode removes checked ones. Back steps out of shake mode,
 * then delete mode, then the screen, and Next copies the photos in their shown order to numbered
 * files. makePhotos must run first, since the tests read the fields it sets.
 */
package com.alvinix.king;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.DragEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alvinix.king.activitys.FirstLoadActivity;
import com.alvinix.king.activitys.MainActivity;
import com.alvinix.king.activitys.UserFinalSelectedImages;
import com.alvinix.king.models.ImageDetalis;
import com.alvinix.king.models.Model_images;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Pick photos, pick one photo for a caller, arrange them, copy them in order. */
public class PhotosTest extends DeviceTest {

    /**
     * Set by makePhotos; each test that uses them calls it first.
     */
    private File beach1, beach2, city;

    private void makePhotos() throws Exception {
        // Two photos in Beach and one in City give the picker two folders.
        beach1 = photo("Pictures/Beach/b1.jpg", "blue", 80, 60);
        beach2 = photo("Pictures/Beach/b2.jpg", "yellow", 80, 60);
        city = photo("Pictures/City/c1.jpg", "gray", 80, 60);
    }

    private static MainActivity openPicker() {
        FirstLoadActivity home = Robolectric.buildActivity(FirstLoadActivity.class).setup().get();
        home.findViewById(R.id.ll_new_video).performClick();
        return follow(home, MainActivity.class);
    }

    /** Opens the folder with this name and returns its photo grid. */
    private static GridView openFolder(MainActivity main, String name) {
        GridView folders = main.findViewById(R.id.gv_folder);
        for (int i = 0; i < folders.getChildCount(); i++) {
            if (name.equals(((TextView) folders.getChildAt(i).findViewById(R.id.tv_folder)).getText().toString())) {
                shadowOf(folders).performItemClick(i);
            }
        }
        idle();
        // The same gv_folder view is returned because, after the item click, the picker shows that
        // folder's photos in this grid.
        return main.findViewById(R.id.gv_folder);
    }

    private static void tapPhoto(GridView photos, int position) {
        photos.getChildAt(position).findViewById(R.id.iv_image).performClick();
        idle();
    }

    private static String count(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_select_image_count)).getText().toString();
    }

    /**
     * Skips the picker and builds the arrange screen straight from an intent, so the order given
     * here is the starting order.
     */
    private UserFinalSelectedImages arrange(File... photos) {
        ArrayList<ImageDetalis> list = new ArrayList<>();
        for (File file : photos) {
            ImageDetalis image = new ImageDetalis();
            image.setImage_path(file.getAbsolutePath());
            list.add(image);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserFinalSelectedImages.class)
                .putExtra("list_images", new Gson().toJson(list));
        UserFinalSelectedImages arrange = Robolectric.buildActivity(UserFinalSelectedImages.class, intent).setup().get();
        idle();
        return arrange;
    }

    private static String[] order(UserFinalSelectedImages arrange) {
        ListAdapter adapter = ((GridView) arrange.findViewById(R.id.id_dndgridview)).getAdapter();
        String[] paths = new String[adapter.getCount()];
        for (int i = 0; i < paths.length; i++) {
            // Items are cast to ImageDetalis, so the order is read from the adapter's data, not
            // from drawn views.
            paths[i] = ((ImageDetalis) adapter.getItem(i)).getImage_path();
        }
        return paths;
    }

    /** Drops the cell at one position onto the cell at another, as a drag ends. */
    private static void drag(GridView grid, int from, int to) {
        DragEvent drop = ReflectionHelpers.callStaticMethod(DragEvent.class, "obtain");
        ReflectionHelpers.setField(drop, "mAction", DragEvent.ACTION_DROP);
        // mLocalState carries the source position, and the listener is read from the target cell's
        // listener info, so the drop runs the grid's own reorder code without a real drag.
        ReflectionHelpers.setField(drop, "mLocalState", from);
        View cell = grid.getChildAt(to);
        View.OnDragListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(cell, "mListenerInfo"), "mOnDragListener");
        listener.onDrag(cell, drop);
        idle();
    }

    @Test
    public void photosPickedFromFoldersGoToTheArrangeScreenInOrder() throws Exception {
        makePhotos();
        MainActivity main = openPicker();
        GridView folders = main.findViewById(R.id.gv_folder);
        assertEquals(2, folders.getAdapter().getCount());

        GridView photos = openFolder(main, "Beach");
        // Photos tapped as 1 then 0 reach the arrange screen in that tap order, not in folder
        // order.
        tapPhoto(photos, 1);
        tapPhoto(photos, 0);
        assertEquals("2", count(main));
        // The cells show their photos at full size: 60dp in the tray, 110dp on Arrange Photos.
        GridView tray = main.findViewById(R.id.id_dndgridview);
        assertEquals(60, tray.getChildAt(0).findViewById(R.id.iv_select_image).getHeight());
        main.findViewById(R.id.bt_next).performClick();
        UserFinalSelectedImages arrange = follow(main, UserFinalSelectedImages.class);
        // photoAt is used because the media query, not the file name, sets the picker's order
        // within a folder.
        assertArrayEquals(new String[]{photoAt("Beach", 1), photoAt("Beach", 0)}, order(arrange));
        GridView grid = arrange.findViewById(R.id.id_dndgridview);
        assertEquals(110, grid.getChildAt(0).findViewById(R.id.iv_img).getHeight());
    }

    /** The path of the photo at this position of the named folder, as the picker lists it. */
    private static String photoAt(String folder, int position) {
        // al_images is static and filled by the picker, so this lookup works only after a picker
        // has loaded.
        for (Model_images images : MainActivity.al_images) {
            if (images.getStr_folder().equals(folder)) {
                return images.getAl_imagepath().get(position).getImage_path();
            }
        }
        throw new AssertionError("no folder " + folder);
    }

    @Test
    public void startedForAResultATapReturnsThePhoto() throws Exception {
        makePhotos();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // With a calling activity set, the picker returns the single tapped photo instead of
        // adding it to the tray.
        shadowOf(main).setCallingActivity(new ComponentName(RuntimeEnvironment.getApplication(), FirstLoadActivity.class));
        idle();
        tapPhoto(openFolder(main, "City"), 0);
        assertTrue(main.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
        // The path comes back in the "imgpath" extra.
        assertEquals(city.getAbsolutePath(), shadowOf(main).getResultIntent().getStringExtra("imgpath"));
    }

    @Test
    public void trayUnselectsAndClearsEvenBeforeAFolderWasOpened() throws Exception {
        makePhotos();
        MainActivity main = openPicker();
        // Clear with nothing chosen and no folder opened still leaves the count at 0.
        main.findViewById(R.id.bt_clear).performClick();
        assertEquals("0", count(main));
        idle();

        GridView photos = openFolder(main, "Beach");
        tapPhoto(photos, 0);
        tapPhoto(photos, 1);
        // A second tap on photo 0 unselects it, so only photo 1 remains: count 1 and one tray
        // cell.
        tapPhoto(photos, 0);
        assertEquals("1", count(main));
        GridView tray = main.findViewById(R.id.id_dndgridview);
        assertEquals(1, tray.getAdapter().getCount());
        main.findViewById(R.id.bt_clear).performClick();
        assertEquals("0", count(main));
        assertEquals(0, tray.getAdapter().getCount());
    }

    @Test
    public void dragMovesAPhotoAndDeleteModeRemovesOne() throws Exception {
        makePhotos();
        UserFinalSelectedImages arrange = arrange(beach1, beach2, city);
        GridView grid = arrange.findViewById(R.id.id_dndgridview);
        // Dropping position 0 onto 2 moves beach1 to the end and shifts the others up: [b1, b2, c]
        // becomes [b2, c, b1].
        drag(grid, 0, 2);
        assertArrayEquals(new String[]{beach2.getAbsolutePath(), city.getAbsolutePath(), beach1.getAbsolutePath()}, order(arrange));

        arrange.findViewById(R.id.ll_delete).performClick();
        idle();
        CheckBox box = grid.getChildAt(1).findViewById(R.id.ch_delete);
        assertEquals(View.VISIBLE, box.getVisibility());
        // Checking cell 1's box removes city at once, leaving beach2 and beach1.
        box.setChecked(true);
        idle();
        assertArrayEquals(new String[]{beach2.getAbsolutePath(), beach1.getAbsolutePath()}, order(arrange));
    }

    @Test
    public void backLeavesShakeModeThenDeleteModeThenTheScreen() throws Exception {
        makePhotos();
        UserFinalSelectedImages arrange = arrange(beach1, beach2);
        // Tapping the hint hides it before the modes are entered.
        arrange.findViewById(R.id.rl_hint).performClick();
        idle();
        assertEquals(View.GONE, arrange.findViewById(R.id.rl_hint).getVisibility());
        arrange.findViewById(R.id.ll_swip).performClick();
        idle();
        arrange.findViewById(R.id.ll_delete).performClick();
        idle();
        // isShakeImages is static, so the mode is read without going through the instance.
        assertTrue(UserFinalSelectedImages.isShakeImages);

        // The first back only ends shake mode; the second hides the delete boxes; only the third
        // finishes the screen.
        arrange.onBackPressed();
        assertFalse(UserFinalSelectedImages.isShakeImages);
        assertFalse(arrange.isFinishing());
        arrange.onBackPressed();
        idle();
        assertEquals(View.GONE, ((GridView) arrange.findViewById(R.id.id_dndgridview)).getChildAt(0).findViewById(R.id.ch_delete).getVisibility());
        assertFalse(arrange.isFinishing());
        arrange.onBackPressed();
        assertTrue(arrange.isFinishing());
    }

    @Test
    public void nextCopiesThePhotosInTheArrangedOrder() throws Exception {
        makePhotos();
        UserFinalSelectedImages arrange = arrange(beach1, beach2, city);
        // Dropping position 2 onto 0 gives city, beach1, beach2.
        drag(arrange.findViewById(R.id.id_dndgridview), 2, 0);
        File folder = new File(STORAGE, "ffmpegDemo");
        // An earlier run of four photos left its last one.
        File earlier = photo("ffmpegDemo/img00003.jpg", "red", 8, 8);
        arrange.findViewById(R.id.bt_next).performClick();
        // Waiting for img00002.jpg, the third and last copy, ensures copying has finished before
        // the bytes are compared; names are five-digit, zero-padded from 00000.
        waitUntil(() -> new File(folder, "img00002.jpg").exists());
        assertFalse(earlier.exists());
        // Byte-for-byte equality shows each photo is copied unchanged, and to the slot that
        // matches its arranged position.
        assertArrayEquals(Files.readAllBytes(city.toPath()), Files.readAllBytes(new File(folder, "img00000.jpg").toPath()));
        assertArrayEquals(Files.readAllBytes(beach1.toPath()), Files.readAllBytes(new File(folder, "img00001.jpg").toPath()));
        assertArrayEquals(Files.readAllBytes(beach2.toPath()), Files.readAllBytes(new File(folder, "img00002.jpg").toPath()));
    }
}
