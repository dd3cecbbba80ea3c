/*
 * Drives the single-photo editor, EditPhotos, opened either from a cell's edit button on the
 * arrange screen or directly with an image path and position. Edits are made by tapping the
 * editor's buttons. The next button saves the photo and finishes the editor with the saved path in
 * "edit_image_path"; that file is read with ImageIO to check its width and height. The "image_pos"
 * extra goes out to the editor and comes back, so the arrange screen replaces only that cell once
 * returnResult delivers the result.
 */
package com.alvinix.king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alvinix.king.activitys.EditPhotos;
import com.alvinix.king.activitys.UserFinalSelectedImages;
import com.alvinix.king.models.ImageDetalis;
import com.alvinix.king.sticker.StickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** Edit one photo, from the arrange screen and back. */
public class EditPhotosTest extends DeviceTest {

    /**
     * Click, then ten 20 ms frames through idle.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Opens the editor on one photo at position 0, without the arrange screen.
     */
    private static EditPhotos openEditor(File photo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPhotos.class)
                .putExtra("image_path", photo.getAbsolutePath()).putExtra("image_pos", 0);
        EditPhotos edit = Robolectric.buildActivity(EditPhotos.class, intent).setup().get();
        idle();
        return edit;
    }

    /**
     * Saving must finish the editor within the frames that tap runs, because the assertion follows
     * at once.
     */
    private static BufferedImage saved(EditPhotos edit) throws Exception {
        tap(edit, R.id.bt_next);
        assertTrue(edit.isFinishing());
        return ImageIO.read(new File(shadowOf(edit).getResultIntent().getStringExtra("edit_image_path")));
    }

    @Test
    public void editedPhotoIsSavedAndShownInItsCell() throws Exception {
        // Two 80×60 photos, wrapped as ImageDetalis in the "list_images" JSON that the arrange
        // screen reads.
        File first = photo("Pictures/Beach/b1.jpg", "blue", 80, 60);
        File second = photo("Pictures/Beach/b2.jpg", "red", 80, 60);
        ArrayList<ImageDetalis> list = new ArrayList<>();
        for (File file : new File[]{first, second}) {
            ImageDetalis image = new ImageDetalis();
            image.setImage_path(file.getAbsolutePath());
            list.add(image);
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UserFinalSelectedImages.class)
                .putExtra("list_images", new com.google.gson.Gson().toJson(list));
        UserFinalSelectedImages arrange = Robolectric.buildActivity(UserFinalSelectedImages.class, start).setup().get();
        idle();
        GridView grid = arrange.findViewById(R.id.id_dndgridview);
        // The edit button of the second cell sends position 1.
        grid.getChildAt(1).findViewById(R.id.iv_edit).performClick();
        EditPhotos edit = follow(arrange, EditPhotos.class);
        assertEquals(1, edit.getIntent().getIntExtra("image_pos", -1));

        // One right rotation, then the first emoji sticker.
        tap(edit, R.id.iv_tool);
        tap(edit, R.id.iv_rotateright);
        tap(edit, R.id.iv_smile1);
        ((RecyclerView) edit.findViewById(R.id.rv_stickers)).getChildAt(0).findViewById(R.id.iv_emoji).performClick();
        idle();
        tap(edit, R.id.iv_text);
        ((RecyclerView) edit.findViewById(R.id.rv_text_templet)).getChildAt(0).performClick();
        idle();
        assertEquals("Happy Birthday", ((TextView) edit.findViewById(R.id.et_text)).getText().toString());
        tap(edit, R.id.iv_ok);
        assertEquals(2, ((StickerView) edit.findViewById(R.id.sticker_view)).getStickerCount());

        BufferedImage image = saved(edit);
        // One right rotation swaps 80×60 to 60 wide and 80 high.
        assertEquals(60, image.getWidth());
        assertEquals(80, image.getHeight());
        Intent result = shadowOf(edit).getResultIntent();
        assertEquals(1, result.getIntExtra("image_pos", -1));
        // After the result comes back, cell 1 holds the saved path and cell 0 keeps the first
        // photo.
        returnResult(edit, arrange);
        GridView after = arrange.findViewById(R.id.id_dndgridview);
        assertEquals(result.getStringExtra("edit_image_path"), ((ImageDetalis) after.getAdapter().getItem(1)).getImage_path());
        assertEquals(first.getAbsolutePath(), ((ImageDetalis) after.getAdapter().getItem(0)).getImage_path());
    }

    @Test
    public void blurFlipsEmptyTextAndBack() throws Exception {
        EditPhotos edit = openEditor(photo("Pictures/p.jpg", "green", 80, 60));
        tap(edit, R.id.iv_blur);
        SeekBar blur = edit.findViewById(R.id.seekBar);
        // Moving the bar to 0 and then to 100 makes the label read "100%".
        blur.setProgress(0);
        blur.setProgress(100);
        assertEquals("100%", ((TextView) edit.findViewById(R.id.tv_blur)).getText().toString());

        tap(edit, R.id.iv_text);
        ((EditText) edit.findViewById(R.id.et_text)).setText("  ");
        // Text of spaces only adds no sticker, so the count stays 0.
        tap(edit, R.id.iv_ok);
        assertEquals(0, ((StickerView) edit.findViewById(R.id.sticker_view)).getStickerCount());

        tap(edit, R.id.iv_tool);
        // A vertical and a horizontal flip keep the 80×60 size.
        tap(edit, R.id.iv_flipvertical);
        tap(edit, R.id.iv_fliphoriz);
        BufferedImage image = saved(edit);
        assertEquals(80, image.getWidth());
        assertEquals(60, image.getHeight());

        EditPhotos again = openEditor(photo("Pictures/q.jpg", "green", 80, 60));
        // Back finishes the editor without setting a result intent.
        tap(again, R.id.iv_back);
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getResultIntent());
    }
}
