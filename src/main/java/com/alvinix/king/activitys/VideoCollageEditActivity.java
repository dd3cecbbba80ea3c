/*
 * Builds a collage layout for 2 to 4 clips and previews it live. cellRects is the one source of
 * cell geometry: showCanvas uses it, scaled to the screen, to place looping VideoViews, and
 * onClickNext uses it at full canvas size to draw the background and fill the ratio entries it
 * sends on. Every change to the frame, ratio, border, frame colour or clip order calls showCanvas,
 * which rebuilds all the cells. Each tool opens its bottom panel through showPanel, and music
 * comes back from CollageMusicAlbumActivity through onActivityResult.
 */
package com.alvinix.king.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvinix.king.R;
import com.alvinix.king.adapter.StickerListAdapter;
import com.alvinix.king.adapter.TextStyleAdapter;
import com.alvinix.king.adapter.VideocollageListAdapter;
import com.alvinix.king.models.MusicDetailBeen;
import com.alvinix.king.models.VideoCollageBeen1;
import com.alvinix.king.models.videoDetalis;
import com.alvinix.king.sticker.StickerView;
import com.alvinix.king.utils.Constant;
import com.alvinix.king.utils.Utils;
import com.alvinix.king.widget.MyTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Designs a collage of 2 to 4 clips on a canvas 540 pixels wide: the frame (where each clip
 * sits), the aspect ratio, whether the clips play at once or one after another, which clip sits
 * in which cell, the border, the frame's colour, stickers, texts and music. Next saves the
 * canvas's background and its frame, border, stickers and texts as pictures, and has
 * VideocollageMakerActivity render the collage.
 */
public class VideoCollageEditActivity extends AppCompatActivity implements StickerListAdapter.OnStickerClickListener,
        TextStyleAdapter.setOnClickTextStyleLisner {

    /**
     * REQUEST_MUSIC is the request code for the music picker, and onActivityResult checks for it.
     */
    private static final int CANVAS_WIDTH = 540, REQUEST_MUSIC = 400;
    /**
     * Canvas heights for 1:1, 4:5 and 16:9. 540 * 5 / 4 is 675, one more keeps the height even, as
     * the video encoder needs.
     */
    private static final int[] CANVAS_HEIGHTS = {540, 676, 304};
    /**
     * The frames for 2, 3 and 4 clips: each cell as left, top, width and height, in parts of the
     * canvas.
     */
    private static final float[][][][] FRAMES = {
            {{{0, 0, .5f, 1}, {.5f, 0, .5f, 1}}, {{0, 0, 1, .5f}, {0, .5f, 1, .5f}}},
            {{{0, 0, 1 / 3f, 1}, {1 / 3f, 0, 1 / 3f, 1}, {2 / 3f, 0, 1 / 3f, 1}}, {{0, 0, 1, .5f}, {0, .5f, .5f, .5f}, {.5f, .5f, .5f, .5f}}},
            {{{0, 0, .5f, .5f}, {.5f, 0, .5f, .5f}, {0, .5f, .5f, .5f}, {.5f, .5f, .5f, .5f}}, {{0, 0, .25f, 1}, {.25f, 0, .25f, 1}, {.5f, 0, .25f, 1}, {.75f, 0, .25f, 1}}}};
    /**
     * Set out like FRAMES: the thumbnail at [clips - 2][f] shows frame f.
     */
    private static final int[][] FRAME_THUMBS = {{R.drawable.frame2_cols, R.drawable.frame2_rows},
            {R.drawable.frame3_cols, R.drawable.frame3_top}, {R.drawable.frame4_grid, R.drawable.frame4_cols}};

    @BindView(R.id.iv_collage_fram)
    ImageView iv_collage_fram;
    @BindView(R.id.iv_aspect_ratio)
    ImageView iv_aspect_ratio;
    @BindView(R.id.iv_play_odrder)
    ImageView iv_play_odrder;
    @BindView(R.id.iv_swipe)
    ImageView iv_swipe;
    @BindView(R.id.iv_add_sticker)
    ImageView iv_add_sticker;
    @BindView(R.id.iv_add_music)
    ImageView iv_add_music;
    @BindView(R.id.iv_add_text)
    ImageView iv_add_text;
    @BindView(R.id.iv_border)
    ImageView iv_border;
    @BindView(R.id.iv_fram_color_picker)
    ImageView iv_fram_color_picker;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.sticker_view)
    StickerView sticker_view;
    @BindView(R.id.rv_stickers)
    RecyclerView rv_stickers;
    @BindView(R.id.rv_ratio)
    RecyclerView rv_ratio;
    @BindView(R.id.rv_style)
    RecyclerView rv_style;
    @BindView(R.id.rv_frame)
    RecyclerView rv_frame;
    @BindView(R.id.ll_ratio)
    LinearLayout ll_ratio;
    @BindView(R.id.ll_emoji)
    LinearLayout ll_emoji;
    @BindView(R.id.ll_text_edit)
    LinearLayout ll_text_edit;
    @BindView(R.id.ll_swipe_hint)
    LinearLayout ll_swipe_hint;
    @BindView(R.id.ll_add_music)
    LinearLayout ll_add_music;
    @BindView(R.id.ll_border)
    LinearLayout ll_border;
    @BindView(R.id.ll_text_color_picker)
    LinearLayout ll_text_color_picker;
    @BindView(R.id.et_text)
    EditText et_text;
    @BindView(R.id.sb_text_size)
    SeekBar sb_text_size;
    @BindView(R.id.sb_border)
    SeekBar sb_border;
    @BindView(R.id.tv_music_name)
    MyTextView tv_music_name;
    @BindView(R.id.v_canvas)
    View v_canvas;
    @BindView(R.id.csb_border)
    ColorSeekBar csb_border;
    @BindView(R.id.csb_text_color)
    ColorSeekBar csb_text_color;
    @BindView(R.id.tv_collage_fram)
    MyTextView tv_collage_fram;
    @BindView(R.id.tv_aspect_ratio)
    MyTextView tv_aspect_ratio;
    @BindView(R.id.tv_play_odrder)
    MyTextView tv_play_odrder;
    @BindView(R.id.tv_swipe)
    MyTextView tv_swipe;
    @BindView(R.id.tv_add_sticker)
    MyTextView tv_add_sticker;
    @BindView(R.id.tv_border)
    MyTextView tv_border;
    @BindView(R.id.tv_add_music)
    MyTextView tv_add_music;
    @BindView(R.id.tv_add_text)
    MyTextView tv_add_text;
    @BindView(R.id.iv_music_play)
    ImageView iv_music_play;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.iv_music_delete)
    ImageView iv_music_delete;
    @BindView(R.id.iv_smile)
    ImageView iv_smile;
    @BindView(R.id.iv_animal)
    ImageView iv_animal;
    @BindView(R.id.iv_food)
    ImageView iv_food;

    /**
     * Clip i plays in cell i. Swapping in swap mode reorders this list, which changes the cells.
     */
    ArrayList<videoDetalis> clips;
    ArrayList<VideoCollageBeen1.CollageRatioListBeen1> frames = new ArrayList<>();
    /**
     * framePos indexes the frames for the current clip count. selectratiopos is 0, 1 or 2 and
     * indexes CANVAS_HEIGHTS.
     */
    int framePos, selectratiopos;
    /**
     * isplayall is only passed on to the maker. isTrim comes from the music result and is reset
     * when the music is removed.
     */
    boolean isplayall = true, isTrim, isSwapping;
    int frameColor = Color.BLACK, borderColor = Color.WHITE;
    /**
     * -1 means the first cell of a swap has not been picked yet.
     */
    int swapFrom = -1;
    String musicpath;
    MediaPlayer musicPlayer;
    /**
     * The VideoViews now in rl_main. They are kept so showCanvas can remove them before adding new
     * ones.
     */
    ArrayList<VideoView> cells = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_collage_edit);
        ButterKnife.bind(this);

        // The list must hold 2 to 4 clips, because FRAMES and FRAME_THUMBS are indexed by size
        // minus 2.
        clips = new Gson().fromJson(getIntent().getStringExtra("videolist"), new TypeToken<ArrayList<videoDetalis>>() {
        }.getType());
        for (RecyclerView list : new RecyclerView[]{rv_stickers, rv_style, rv_frame}) {
            list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        }
        VideoCollageBeen1 collage = new VideoCollageBeen1();
        // One list entry per frame for this clip count, with the first marked as selected to match
        // framePos starting at 0.
        for (int f = 0; f < FRAMES[clips.size() - 2].length; f++) {
            VideoCollageBeen1.CollageRatioListBeen1 frame = collage.new CollageRatioListBeen1();
            frame.SqureNum = clips.size();
            frame.collagelId = f;
            frame.collageResId = FRAME_THUMBS[clips.size() - 2][f];
            frame.isSelected = f == 0;
            frames.add(frame);
        }
        rv_frame.setAdapter(new VideocollageListAdapter(this, frames));
        // Each step of the border slider rebuilds the preview, so the cells shrink or grow as it
        // moves.
        sb_border.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showCanvas();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        csb_border.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                borderColor = color;
                showCanvas();
            }
        });
        // The colour applies only to the text being typed. onClickEditText reads it back when the
        // text sticker is made.
        csb_text_color.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                et_text.setTextColor(color);
            }
        });
        Utils.followTextSize(sb_text_size, et_text);
        // Waits until rl_main has been laid out. Before that its width and height are 0, which
        // would make the scale 0 and every cell zero-sized.
        rl_main.post(new Runnable() {
            @Override
            public void run() {
                showCanvas();
            }
        });
    }

    /** The cells of the chosen frame and ratio on the 540-wide canvas: left, top, width, height. */
    private int[][] cellRects(int ratio) {
        // Each cell is inset by the border on all sides, so two neighbouring cells are 2 * border
        // apart but only border from the edge. With two columns at 1:1 and a border of 5, the
        // cells are (5, 5, 260, 530) and (275, 5, 260, 530). Sizes are rounded down to even
        // numbers: a quarter of 540 is 135, so with no border the four-column cells are 134 wide.
        int height = CANVAS_HEIGHTS[ratio], border = sb_border.getProgress();
        float[][] frame = FRAMES[clips.size() - 2][framePos];
        int[][] rects = new int[frame.length][];
        for (int i = 0; i < frame.length; i++) {
            int left = Math.round(frame[i][0] * CANVAS_WIDTH), top = Math.round(frame[i][1] * height);
            rects[i] = new int[]{left + border, top + border,
                    2 * ((Math.round(frame[i][2] * CANVAS_WIDTH) - 2 * border) / 2), 2 * ((Math.round(frame[i][3] * height) - 2 * border) / 2)};
        }
        return rects;
    }

    /** Shows the canvas as it will be rendered, with each clip playing in its cell. */
    private void showCanvas() {
        int height = CANVAS_HEIGHTS[selectratiopos];
        // The canvas keeps its ratio while fitting inside rl_main. For example, 1080x1200 at 1:1
        // gives min(2.0, 2.22) = 2, so the canvas is 1080x1080.
        float scale = Math.min(rl_main.getWidth() / (float) CANVAS_WIDTH, rl_main.getHeight() / (float) height);
        RelativeLayout.LayoutParams canvasParams = new RelativeLayout.LayoutParams(Math.round(CANVAS_WIDTH * scale), Math.round(height * scale));
        canvasParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        v_canvas.setLayoutParams(canvasParams);
        v_canvas.setBackgroundColor(borderColor);
        // The sticker layer has the same size and place as the canvas, so stickers line up with
        // the canvas when its bitmap is later scaled to 540 wide.
        RelativeLayout.LayoutParams stickerParams = new RelativeLayout.LayoutParams(canvasParams);
        stickerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        sticker_view.setLayoutParams(stickerParams);
        // Every call drops all cells and makes new ones, so each clip restarts from its beginning.
        for (VideoView cell : cells) {
            rl_main.removeView(cell);
        }
        cells.clear();
        int[][] rects = cellRects(selectratiopos);
        // The offsets of the centred canvas inside rl_main, added to each cell's scaled position.
        int left = (rl_main.getWidth() - canvasParams.width) / 2, top = (rl_main.getHeight() - canvasParams.height) / 2;
        for (int i = 0; i < rects.length; i++) {
            final int position = i;
            VideoView cell = new VideoView(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Math.round(rects[i][2] * scale), Math.round(rects[i][3] * scale));
            params.leftMargin = left + Math.round(rects[i][0] * scale);
            params.topMargin = top + Math.round(rects[i][1] * scale);
            cell.setBackgroundColor(frameColor);
            cell.setVideoPath(clips.get(i).videopath);
            cell.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Looping keeps each preview cell playing.
                    mp.setLooping(true);
                }
            });
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCellClick(position);
                }
            });
            // Putting the cell at sticker_view's index keeps it below the sticker layer, so
            // stickers and texts draw over the clips.
            rl_main.addView(cell, rl_main.indexOfChild(sticker_view), params);
            cell.start();
            cells.add(cell);
        }
    }

    /** In swap mode, a tap picks a cell and a second tap swaps the two cells' clips. */
    private void onCellClick(int position) {
        if (!isSwapping) {
            return;
        }
        if (swapFrom < 0) {
            swapFrom = position;
        } else {
            // After the swap, onclickSwipe leaves swap mode and calls showCanvas, which reloads
            // the cells with the new order.
            Collections.swap(clips, swapFrom, position);
            swapFrom = -1;
            onclickSwipe();
        }
    }

    /** Shows one of the panels and hides the others. */
    private void showPanel(View panel) {
        // A panel not in this array is never hidden. Passing null, as leaving swap mode does,
        // hides them all.
        for (View view : new View[]{rv_frame, ll_ratio, ll_emoji, ll_text_edit, ll_add_music, ll_border, ll_swipe_hint}) {
            view.setVisibility(view == panel ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.ll_collage_fram)
    public void onClickCollageFram() {
        showPanel(rv_frame);
    }

    public void onFrameClick(int position) {
        framePos = position;
        showCanvas();
    }

    @OnClick(R.id.ll_aspect_ratio)
    public void onClickAspectRatioMenu() {
        showPanel(ll_ratio);
    }

    public void onClickRatio(MyTextView ratio) {
        // Any id other than 1:1 or 4:5 selects 16:9.
        selectratiopos = ratio.getId() == R.id.tv_ratio1_1 ? 0 : ratio.getId() == R.id.tv_ratio4_5 ? 1 : 2;
        showCanvas();
    }

    @OnClick(R.id.ll_play_odrder)
    public void onPlayOrder() {
        isplayall = !isplayall;
        tv_play_odrder.setText(isplayall ? R.string.play_all : R.string.play_one_by_one);
    }

    @OnClick(R.id.ll_swipe)
    public void onclickSwipe() {
        // swapFrom is reset on every toggle, so a cell picked before leaving the mode is
        // forgotten.
        isSwapping = !isSwapping;
        swapFrom = -1;
        showPanel(isSwapping ? ll_swipe_hint : null);
        showCanvas();
    }

    @OnClick(R.id.ll_border1)
    public void onclickBorder() {
        showPanel(ll_border);
    }

    @OnClick(R.id.iv_fram_color_picker)
    public void onClickColor() {
        // The colour values and their names are matched by index, so which picks from both.
        final int[] colors = getResources().getIntArray(R.array.text_colors);
        new AlertDialog.Builder(this)
                .setItems(R.array.text_color_names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        frameColor = colors[which];
                        showCanvas();
                    }
                }).show();
    }

    @OnClick(R.id.ll_add_sticker)
    public void onClickSticker() {
        showPanel(ll_emoji);
        onClickSmile();
    }

    @OnClick(R.id.iv_smile)
    public void onClickSmile() {
        // Each category makes a new adapter over its own typed array. StickerListAdapter reports
        // taps through onClickEmoji.
        rv_stickers.setAdapter(new StickerListAdapter(this, getResources().obtainTypedArray(R.array.sticker_smile)));
    }

    @OnClick(R.id.iv_food)
    public void onClickFood() {
        rv_stickers.setAdapter(new StickerListAdapter(this, getResources().obtainTypedArray(R.array.sticker_food)));
    }

    @OnClick(R.id.iv_animal)
    public void onClickAnimal() {
        rv_stickers.setAdapter(new StickerListAdapter(this, getResources().obtainTypedArray(R.array.sticker_animal)));
    }

    @Override
    public void onClickEmoji(int drwable) {
        // The drawable id comes from the sticker list's tap.
        sticker_view.addSticker(ContextCompat.getDrawable(this, drwable));
    }

    @OnClick(R.id.ll_add_text)
    public void onClickAddText() {
        showPanel(ll_text_edit);
        // The font list is rebuilt each time the text panel opens.
        rv_style.setAdapter(new TextStyleAdapter(this, getResources().getStringArray(R.array.text_fonts)));
    }

    @OnClick(R.id.iv_txt_style)
    public void onClickStyle1() {
        rv_style.setVisibility(rv_style.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClickTextStyle(String typeface) {
        Utils.SetCustomTypeFace(this, et_text, typeface);
    }

    @OnClick(R.id.iv_color_picker)
    public void onClickColorPicker() {
        ll_text_color_picker.setVisibility(ll_text_color_picker.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.iv_ok)
    public void onClickEditText() {
        // A blank or all-space entry adds no sticker, but the panel still closes.
        String text = et_text.getText().toString().trim();
        if (!text.isEmpty()) {
            // The text sticker takes the preview's current typeface, colour and size.
            sticker_view.addTextSticker(text, et_text.getTypeface(), et_text.getCurrentTextColor(), et_text.getTextSize());
        }
        onClickTextEditClose();
    }

    @OnClick(R.id.iv_txt_edit_close)
    public void onClickTextEditClose() {
        ll_text_edit.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_add_music1)
    public void onClickMusic() {
        showPanel(ll_add_music);
    }

    @OnClick(R.id.iv_add)
    public void onClickAddMusic() {
        startActivityForResult(new Intent(this, CollageMusicAlbumActivity.class), REQUEST_MUSIC);
    }

    @OnClick(R.id.iv_music_play)
    public void onClickMusicplay() {
        // Without chosen music there is no player, so the tap does nothing.
        if (musicPlayer == null) {
            return;
        }
        Utils.toggleMusic(musicPlayer, iv_music_play);
    }

    @OnClick(R.id.iv_music_delete)
    public void onClickMusicDelete() {
        // Releases and clears the player and resets the music state. onActivityResult calls this
        // before loading new music, so the old player is freed first.
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
        musicpath = null;
        isTrim = false;
        tv_music_name.setText(R.string.select_music);
        iv_music_play.setImageResource(R.drawable.ic_play);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the music picker with data is used.
        if (requestCode == REQUEST_MUSIC && resultCode == RESULT_OK && data != null) {
            MusicDetailBeen music = new Gson().fromJson(data.getStringExtra("music"), MusicDetailBeen.class);
            onClickMusicDelete();
            musicpath = music.musicPath;
            // isTrim is false when the result has no "isTrim" extra.
            isTrim = data.getBooleanExtra("isTrim", false);
            tv_music_name.setText(music.title);
            // MediaPlayer.create returns null when the file can't be prepared. musicPlayer then
            // stays null, and play does nothing.
            musicPlayer = MediaPlayer.create(this, Uri.fromFile(new File(musicpath)));
        }
    }

    /**
     * Saves the canvas's background (the border's colour, with the cells in the frame's colour)
     * and its stickers and texts as a see-through picture, and hands them with the clips' places
     * to VideocollageMakerActivity.
     */
    @OnClick(R.id.bt_next)
    public void onClickNext() {
        // The output is built at the full 540-wide canvas size, not the on-screen preview size.
        int height = CANVAS_HEIGHTS[selectratiopos];
        File folder = new File(Environment.getExternalStorageDirectory() + Constant.VIDEO_COLLAGE_BG_FOLDER);
        folder.mkdirs();
        File frameFile = new File(folder, "collage_frame.png");
        // The background is the border colour with each cell filled in the frame colour, at canvas
        // coordinates.
        Bitmap background = Bitmap.createBitmap(CANVAS_WIDTH, height, Bitmap.Config.ARGB_8888);
        background.eraseColor(borderColor);
        Canvas canvas = new Canvas(background);
        Paint paint = new Paint();
        paint.setColor(frameColor);
        for (int[] rect : cellRects(selectratiopos)) {
            canvas.drawRect(rect[0], rect[1], rect[0] + rect[2], rect[1] + rect[3], paint);
        }
        // The sticker layer's bitmap is stretched from its on-screen size to the canvas size, so
        // stickers keep their places relative to the canvas.
        Bitmap frame = Bitmap.createScaledBitmap(sticker_view.createBitmap(), CANVAS_WIDTH, height, true);
        try {
            // If either picture fails to save, the maker is not started.
            save(background, new File(Constant.VIDEO_COLLAGE_BG));
            save(frame, frameFile);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // Entry 0 of the ratio list carries the clips and their scale and crop; the entry of the
        // chosen ratio carries the cells' sizes and places. Both describe the chosen ratio.
        VideoCollageBeen1 collage = new VideoCollageBeen1();
        // The frame list's entry for the chosen frame is filled in and sent as JSON.
        VideoCollageBeen1.CollageRatioListBeen1 chosen = frames.get(framePos);
        chosen.imageurl = frameFile.getAbsolutePath();
        chosen.ratiodetailBeens1 = new ArrayList<>();
        // The loop makes three entries. With 16:9 chosen (2), entry 0 and entry 2 get 16:9 cells
        // and entry 1 gets 4:5 cells.
        for (int ratio = 0; ratio < CANVAS_HEIGHTS.length; ratio++) {
            VideoCollageBeen1.CollageListBeen1 cellList = collage.new CollageListBeen1();
            cellList.detailBeens = new ArrayList<>();
            int[][] rects = cellRects(ratio == 0 ? selectratiopos : ratio);
            for (int i = 0; i < rects.length; i++) {
                VideoCollageBeen1.CollageDetailBeen1 cell = collage.new CollageDetailBeen1();
                cell.squrnum = i;
                cell.videourl = clips.get(i).videopath;
                // A clip without a stored time has it read from its file.
                cell.videoDuration = clips.get(i).videotime != null ? clips.get(i).videotime
                        : Utils.getVideoTime(this, null, clips.get(i).videopath);
                cell.leftMarg = rects[i][0];
                cell.topMarg = rects[i][1];
                cell.width = rects[i][2];
                cell.height = rects[i][3];
                // Each clip is scaled to exactly its cell's size.
                cell.Videoscale_W = rects[i][2];
                cell.Videoscale_H = rects[i][3];
                cellList.detailBeens.add(cell);
            }
            chosen.ratiodetailBeens1.add(cellList);
        }
        Intent intent = new Intent(this, VideocollageMakerActivity.class);
        intent.putExtra("collageListBeen", new Gson().toJson(chosen));
        intent.putExtra("musicpath", musicpath);
        // image_scale_height is the canvas height for the chosen ratio. collagePath is the same
        // file as the entry's imageurl.
        intent.putExtra("image_scale_height", height);
        intent.putExtra("selectratiopos", selectratiopos);
        intent.putExtra("isplayall", isplayall);
        intent.putExtra("collagePath", frameFile.getAbsolutePath());
        intent.putExtra("isTrim", isTrim);
        startActivity(intent);
    }

    private static void save(Bitmap bitmap, File file) throws IOException {
        // Try-with-resources closes the stream even if compress throws. PNG is lossless, so the
        // quality value has no effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The toggle is used only while music plays, so here it always pauses.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            onClickMusicplay();
        }
    }
}
