/*
 * Decodes the photo named by the image_path extra and keeps it as the working bitmap, shown sharp
 * over a blurred copy whose strength follows the seek bar. Rotations and flips replace the working
 * bitmap with a transformed copy, then redraw both layers and refit the frame. Four bottom panels,
 * one visible at a time, add stickers and styled text to the StickerView. Next renders that view,
 * scales it to the working bitmap's size, writes it as a JPEG and returns its path with the
 * unchanged image_pos.
 */
package com.alvinix.king.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvinix.king.R;
import com.alvinix.king.adapter.EditTextTempletAdapter;
import com.alvinix.king.adapter.StickerListAdapter;
import com.alvinix.king.adapter.TextStyleAdapter;
import com.alvinix.king.sticker.StickerView;
import com.alvinix.king.utils.BlurBuilder;
import com.alvinix.king.utils.Constant;
import com.alvinix.king.utils.FileUtil;
import com.alvinix.king.utils.Utils;
import com.alvinix.king.widget.MyButton;
import com.alvinix.king.widget.MyEditText;
import com.alvinix.king.widget.MyTextView;
import com.alvinix.king.widget.TouchImageView1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Edits one photo: stickers, text, a blurred copy of the photo as its background, rotation, flips
 * and how much of the frame the photo fills. Next saves the frame as a JPEG of the photo's size
 * and hands its path back with the photo's position.
 */
public class EditPhotos extends AppCompatActivity implements StickerListAdapter.OnStickerClickListener,
        TextStyleAdapter.setOnClickTextStyleLisner {

    @BindView(R.id.sticker_view)
    StickerView stickerView;
    @BindView(R.id.rv_stickers)
    RecyclerView rv_stickers;
    @BindView(R.id.rv_style)
    RecyclerView rv_style;
    @BindView(R.id.rv_text_templet)
    RecyclerView rv_text_templet;
    @BindView(R.id.ll_emoji)
    LinearLayout ll_emoji;
    @BindView(R.id.ll_tools)
    LinearLayout ll_tools;
    @BindView(R.id.ll_blur)
    LinearLayout ll_blur;
    @BindView(R.id.ll_text_edit)
    LinearLayout ll_text_edit;
    @BindView(R.id.iv_photo)
    TouchImageView1 iv_photo;
    @BindView(R.id.iv_smile)
    ImageView iv_smile;
    @BindView(R.id.iv_food)
    ImageView iv_food;
    @BindView(R.id.iv_animal)
    ImageView iv_animal;
    @BindView(R.id.iv_blurimg)
    ImageView bgImage;
    @BindView(R.id.iv_txt_style)
    ImageView iv_txt_style;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.sb_text_size)
    SeekBar sb_text_size;
    @BindView(R.id.et_text)
    MyEditText et_text;
    @BindView(R.id.bt_next)
    MyButton bt_next;
    @BindView(R.id.tv_blur)
    MyTextView tv_blur_percent;
    @BindView(R.id.iv_blur)
    ImageView iv_blur;
    @BindView(R.id.iv_smile1)
    ImageView iv_smile1;
    @BindView(R.id.iv_text)
    ImageView iv_text;
    @BindView(R.id.iv_tool)
    ImageView iv_tool;
    @BindView(R.id.fl_adplaceholder)
    FrameLayout fl_adplaceholder;

    /**
     * The working bitmap. Each transform replaces it, and the saved frame takes its width and
     * height.
     */
    Bitmap photo;
    /**
     * Sent back unchanged so the caller knows which image was edited.
     */
    int imagePos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_photos);
        ButterKnife.bind(this);

        imagePos = getIntent().getIntExtra("image_pos", 0);
        // The path must name a decodable image, because the blur and the frame sizing read this
        // bitmap's size.
        photo = BitmapFactory.decodeFile(getIntent().getStringExtra("image_path"));
        rv_stickers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_style.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_text_templet.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_blur_percent.setText(progress + "%");
                // The full photo is blurred again on every progress step.
                bgImage.setImageBitmap(BlurBuilder.blur(EditPhotos.this, photo, blurRadius(progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        Utils.followTextSize(sb_text_size, et_text);
        showPhoto();
    }

    /**
     * The blur radius for a seek bar position 0..100, inside (0, 25] as BlurBuilder needs it.
     */
    static float blurRadius(int progress) {
        // Progress 0 and 1 both give 0.25, 40 gives 10 and 100 gives 25; raising progress to at
        // least 1 keeps the radius above zero.
        return 25f * Math.max(1, progress) / 100;
    }

    /**
     * Shows the working photo over its blurred copy, in a frame of the photo's proportions once
     * the screen knows its size.
     */
    private void showPhoto() {
        iv_photo.setImageBitmap(photo);
        bgImage.setImageBitmap(BlurBuilder.blur(this, photo, blurRadius(seekBar.getProgress())));
        // The sticker view's parent is the space the frame may fill.
        final View area = (View) stickerView.getParent();
        // post runs after layout, when the parent's width and height are known; read earlier, they
        // would be zero.
        area.post(new Runnable() {
            @Override
            public void run() {
                // The smaller ratio fits the whole photo. A 2000x1000 photo in a 1000x1000 area
                // gives min(0.5, 1) = 0.5, and so a 1000x500 frame.
                float scale = Math.min(area.getWidth() / (float) photo.getWidth(), area.getHeight() / (float) photo.getHeight());
                ViewGroup.LayoutParams params = stickerView.getLayoutParams();
                params.width = Math.round(photo.getWidth() * scale);
                params.height = Math.round(photo.getHeight() * scale);
                stickerView.setLayoutParams(params);
            }
        });
    }

    private void transformPhoto(Matrix matrix) {
        // Smoothing is on. A 90 degree turn swaps width and height, so showPhoto refits the frame.
        photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
        showPhoto();
    }

    /** Shows one of the bottom panels and hides the others. */
    private void showPanel(View panel) {
        // Only these four panels take part; any other view keeps its visibility.
        for (View view : new View[]{ll_emoji, ll_tools, ll_blur, ll_text_edit}) {
            view.setVisibility(view == panel ? View.VISIBLE : View.GONE);
        }
    }

    private void showStickers(int stickerArray) {
        // The given array resource lists the sticker drawables for one set.
        rv_stickers.setAdapter(new StickerListAdapter(this, getResources().obtainTypedArray(stickerArray)));
    }

    @OnClick(R.id.iv_smile1)
    public void onClcikAddStickerBtn() {
        // Opens the sticker panel on the smile set.
        showPanel(ll_emoji);
        onClickSmile();
    }

    @OnClick(R.id.iv_smile)
    public void onClickSmile() {
        showStickers(R.array.sticker_smile);
    }

    @OnClick(R.id.iv_food)
    public void onClickFood() {
        showStickers(R.array.sticker_food);
    }

    @OnClick(R.id.iv_animal)
    public void onClickAnimal() {
        showStickers(R.array.sticker_animal);
    }

    @Override
    public void onClickEmoji(int drwable) {
        // drwable is the drawable resource id that the sticker list reports.
        stickerView.addSticker(ContextCompat.getDrawable(this, drwable));
    }

    @OnClick(R.id.iv_text)
    public void onClickAddText() {
        showPanel(ll_text_edit);
        rv_style.setAdapter(new TextStyleAdapter(this, getResources().getStringArray(R.array.text_fonts)));
        // The templet list is a modifiable copy of the string array.
        rv_text_templet.setAdapter(new EditTextTempletAdapter(this,
                new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.text_templets))), -1));
        // The panel opens on the templets; the style button swaps to the font list.
        rv_style.setVisibility(View.GONE);
        rv_text_templet.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_txt_style)
    public void onClickStyle() {
        // Toggles between the two lists, so one of them is visible after each click.
        boolean showFonts = rv_style.getVisibility() != View.VISIBLE;
        rv_style.setVisibility(showFonts ? View.VISIBLE : View.GONE);
        rv_text_templet.setVisibility(showFonts ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClickTextStyle(String typeface) {
        Utils.SetCustomTypeFace(this, et_text, typeface);
    }

    public void onSelectTextTemplet(String text, int position) {
        et_text.setText(text);
        // selectpos is static and shared by every EditTextTempletAdapter; the refresh redraws the
        // highlight.
        EditTextTempletAdapter.selectpos = position;
        rv_text_templet.getAdapter().notifyDataSetChanged();
    }

    @OnClick(R.id.iv_color_picker)
    public void onClickColorPicker() {
        Utils.pickTextColor(this, et_text);
    }

    @OnClick(R.id.iv_ok)
    public void onClickEditText() {
        String text = et_text.getText().toString().trim();
        // Blank or whitespace-only text adds nothing, but the panel still closes.
        if (!text.isEmpty()) {
            // The sticker copies the edit box's current typeface, colour and pixel text size.
            stickerView.addTextSticker(text, et_text.getTypeface(), et_text.getCurrentTextColor(), et_text.getTextSize());
        }
        onClickTextEditClose();
    }

    @OnClick(R.id.iv_txt_edit_close)
    public void onClickTextEditClose() {
        // Hides only the text panel and the keyboard; the other panels stay as they are.
        ll_text_edit.setVisibility(View.GONE);
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_text.getWindowToken(), 0);
    }

    @OnClick(R.id.iv_blur)
    public void onClickBlurEffect() {
        showPanel(ll_blur);
    }

    @OnClick(R.id.iv_tool)
    public void onClickTools() {
        showPanel(ll_tools);
    }

    @OnClick(R.id.iv_fullscreen)
    public void onClickFullScreen() {
        // With no padding the photo fills the whole frame.
        iv_photo.setPadding(0, 0, 0, 0);
    }

    @OnClick(R.id.iv_smallscreen)
    public void onClickSmallScreen() {
        // A tenth of the frame width on each side, so a 1000 px wide frame leaves 100 px of blur
        // showing around the photo.
        int margin = stickerView.getWidth() / 10;
        iv_photo.setPadding(margin, margin, margin, margin);
    }

    @OnClick(R.id.iv_rotateleft)
    public void onClickRotateLeft() {
        Matrix matrix = new Matrix();
        // -90 turns the bitmap counter-clockwise.
        matrix.postRotate(-90);
        transformPhoto(matrix);
    }

    @OnClick(R.id.iv_rotateright)
    public void onClickRotateRight() {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        transformPhoto(matrix);
    }

    @OnClick(R.id.iv_flipvertical)
    public void onClickFlipVertical() {
        Matrix matrix = new Matrix();
        // Scaling y by -1 mirrors the photo top to bottom.
        matrix.postScale(1, -1);
        transformPhoto(matrix);
    }

    @OnClick(R.id.iv_fliphoriz)
    public void onClickFliphorizontal() {
        Matrix matrix = new Matrix();
        // Scaling x by -1 mirrors the photo left to right.
        matrix.postScale(-1, 1);
        transformPhoto(matrix);
    }

    @OnClick(R.id.bt_next)
    public void onClickNext() {
        // Scales the on-screen render up to the working photo's size; for example, a 1000x500
        // frame for a 2000x1000 photo is doubled.
        Bitmap frame = Bitmap.createScaledBitmap(stickerView.createBitmap(), photo.getWidth(), photo.getHeight(), true);
        File file = FileUtil.getNewFile(this, Constant.APP_IAMGE_FOLDER);
        // The stream closes when the try block ends, and 100 is the top JPEG quality. On failure
        // no result is set and the screen stays open.
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("edit_image_path", file.getAbsolutePath());
        intent.putExtra("image_pos", imagePos);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }
}
