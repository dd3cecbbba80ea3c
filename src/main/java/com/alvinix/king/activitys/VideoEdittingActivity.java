/*
 * Builds an editing canvas in which the video plays on a TextureView over a background bitmap,
 * with a StickerView layer above it, and later renders the same layout with ffmpeg. onCreate first
 * extracts the video's first frame into the cache; once that finishes, the frame seeds the blurred
 * background and sizes the video view through placeVideo. The background field is written only by
 * setBackground, so it holds whichever bitmap blur, a built-in picture or a picked photo last put
 * behind the video, and onClickNext reads it back along with the view positions. The song plays on
 * its own player, which exists only once a song is chosen.
 */
package com.alvinix.king.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvinix.king.R;
import com.alvinix.king.adapter.StickerListAdapter;
import com.alvinix.king.adapter.TextStyleAdapter;
import com.alvinix.king.adapter.VideoBgListAdapter;
import com.alvinix.king.models.MusicDetailBeen;
import com.alvinix.king.sticker.StickerView;
import com.alvinix.king.utils.BlurBuilder;
import com.alvinix.king.utils.Constant;
import com.alvinix.king.utils.FFmpegRunner;
import com.alvinix.king.utils.Utils;
import com.alvinix.king.widget.MyEditText;
import com.alvinix.king.widget.MyTextView;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Edits a short video: it plays over a background (its own first frame blurred, a background
 * picture or a photo), with stickers and texts on top and a song for its sound. Next renders all
 * of it with ffmpeg into the Video Edit folder and opens the share screen.
 */
public class VideoEdittingActivity extends AppCompatActivity implements VideoBgListAdapter.OnVideoBgClickListener,
        StickerListAdapter.OnStickerClickListener, TextStyleAdapter.setOnClickTextStyleLisner {

    /**
     * Request codes that onActivityResult uses to tell a picked photo from a picked song.
     */
    private static final int REQUEST_PHOTO = 300, REQUEST_MUSIC = 200;

    @BindView(R.id.rl_video_root)
    RelativeLayout rl_video_root;
    @BindView(R.id.txv_video)
    TextureView txv_video;
    @BindView(R.id.iv_blur_img)
    ImageView iv_blur_img;
    @BindView(R.id.tv_blur)
    MyTextView tv_blur;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.stickerView)
    StickerView stickerView;
    @BindView(R.id.rv_stickers)
    RecyclerView rv_stickers;
    @BindView(R.id.rv_style)
    RecyclerView rv_style;
    @BindView(R.id.rv_text_templet)
    RecyclerView rv_text_templet;
    @BindView(R.id.ll_emoji)
    LinearLayout ll_emoji;
    @BindView(R.id.ll_blur)
    LinearLayout ll_blur;
    @BindView(R.id.ll_text_edit)
    LinearLayout ll_text_edit;
    @BindView(R.id.sb_text_size)
    SeekBar sb_text_size;
    @BindView(R.id.et_text)
    MyEditText et_text;
    @BindView(R.id.ll_vidoe_bg)
    LinearLayout ll_vidoe_bg;
    @BindView(R.id.rv_video_bg)
    RecyclerView rv_video_bg;
    @BindView(R.id.tv_music_name)
    MyTextView tv_music_name;
    @BindView(R.id.ll_add_music)
    LinearLayout ll_add_music;
    @BindView(R.id.rl_contain)
    RelativeLayout rl_contain;
    @BindView(R.id.iv_blur)
    ImageView iv_blur;
    @BindView(R.id.iv_video_bg)
    ImageView iv_video_bg;
    @BindView(R.id.iv_add_sticker)
    ImageView iv_add_sticker;
    @BindView(R.id.iv_add_music)
    ImageView iv_add_music;
    @BindView(R.id.iv_add_text)
    ImageView iv_add_text;
    @BindView(R.id.tv_blur1)
    MyTextView tv_blur1;
    @BindView(R.id.tv_video_bg)
    MyTextView tv_video_bg;
    @BindView(R.id.tv_add_sticker)
    MyTextView tv_add_sticker;
    @BindView(R.id.tv_add_music)
    MyTextView tv_add_music;
    @BindView(R.id.tv_add_text)
    MyTextView tv_add_text;
    @BindView(R.id.iv_smile)
    ImageView iv_smile;
    @BindView(R.id.iv_food)
    ImageView iv_food;
    @BindView(R.id.iv_animal)
    ImageView iv_animal;
    @BindView(R.id.iv_txt_style)
    ImageView iv_txt_style;
    @BindView(R.id.iv_music_play)
    ImageView iv_music_play;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.iv_music_delete)
    ImageView iv_music_delete;

    /**
     * musicPath is null while no song is chosen; onClickNext uses that to pick the audio source.
     */
    String videoPath, musicPath;
    /** The video's first frame, and the background the video plays over. */
    Bitmap frame, background;
    /**
     * videoPlayer exists while the TextureView's surface does; musicPlayer is null until a song is
     * picked and again after it is removed.
     */
    MediaPlayer videoPlayer, musicPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_editting);
        ButterKnife.bind(this);

        videoPath = getIntent().getStringExtra("videopath");
        // All four lists scroll sideways.
        for (RecyclerView list : new RecyclerView[]{rv_stickers, rv_style, rv_text_templet, rv_video_bg}) {
            list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        }
        rv_video_bg.setAdapter(new VideoBgListAdapter(this, getResources().obtainTypedArray(R.array.video_backgrounds)));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Before the first frame is extracted, moving the slider only updates the
                // percentage label.
                tv_blur.setText(progress + "%");
                if (frame != null) {
                    setBackground(BlurBuilder.blur(VideoEdittingActivity.this, frame, EditPhotos.blurRadius(progress)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        Utils.followTextSize(sb_text_size, et_text);
        txv_video.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // A new player is made each time the surface appears, because the previous one is
                // released when the surface is destroyed.
                videoPlayer = new MediaPlayer();
                try {
                    videoPlayer.setDataSource(videoPath);
                    videoPlayer.setSurface(new Surface(surface));
                    // Looping keeps the preview running while the screen is open; prepare() is
                    // synchronous and returns once the file is ready to play.
                    videoPlayer.setLooping(true);
                    videoPlayer.prepare();
                    videoPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the surface texture, now that no
                // player draws to it.
                videoPlayer.release();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });

        // The first frame gives the video's shape and the blurred background.
        final File frameFile = new File(getCacheDir(), "frame.png");
        // -frames:v 1 stops after a single frame, and -y overwrites a frame.png left by an earlier
        // visit.
        ArrayList<String> cmdDynamic = new ArrayList<>();
        cmdDynamic.add("-i");
        cmdDynamic.add(videoPath);
        cmdDynamic.add("-frames:v");
        cmdDynamic.add("1");
        cmdDynamic.add("-y");
        cmdDynamic.add(frameFile.getAbsolutePath());
        FFmpegRunner.execute(this, "Loading the video", 0, cmdDynamic, Constant.VIDEO_ERRO, new Runnable() {
            @Override
            public void run() {
                // Done in the callback so the frame is decoded only after ffmpeg has written it.
                frame = BitmapFactory.decodeFile(frameFile.getAbsolutePath());
                setBackground(BlurBuilder.blur(VideoEdittingActivity.this, frame, EditPhotos.blurRadius(seekBar.getProgress())));
                // placeVideo reads frame, so it is called only from here, after frame is set.
                placeVideo();
            }
        });
    }

    /** The video takes four fifths of the canvas, in its own proportions, in the middle. */
    private void placeVideo() {
        // Posted so the sizes are read after rl_video_root has been laid out; before layout they
        // can be zero.
        rl_video_root.post(new Runnable() {
            @Override
            public void run() {
                // The smaller fit ratio keeps the whole frame inside the canvas, then 80% of it is
                // taken: a 1080x1350 canvas and a 1920x1080 frame give min(0.5625, 1.25) × 0.8 =
                // 0.45, so the view becomes 864x486.
                float scale = 0.8f * Math.min(rl_video_root.getWidth() / (float) frame.getWidth(),
                        rl_video_root.getHeight() / (float) frame.getHeight());
                ViewGroup.LayoutParams params = txv_video.getLayoutParams();
                params.width = Math.round(frame.getWidth() * scale);
                params.height = Math.round(frame.getHeight() * scale);
                txv_video.setLayoutParams(params);
            }
        });
    }

    private void setBackground(Bitmap bitmap) {
        // The bitmap is kept as well, because onClickNext crops the render's background from it
        // rather than from the ImageView.
        background = bitmap;
        iv_blur_img.setImageBitmap(bitmap);
    }

    /** Shows one of the bottom panels and hides the others. */
    private void showPanel(View panel) {
        // Passing a view that is not one of these five hides them all.
        for (View view : new View[]{ll_emoji, ll_blur, ll_text_edit, ll_vidoe_bg, ll_add_music}) {
            view.setVisibility(view == panel ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.ll_blur1)
    public void onClickBlurEffect() {
        showPanel(ll_blur);
        // Returning to the blur panel swaps a picture or photo background back to the blurred
        // frame at the current slider value.
        if (frame != null) {
            setBackground(BlurBuilder.blur(this, frame, EditPhotos.blurRadius(seekBar.getProgress())));
        }
    }

    @OnClick(R.id.ll_video_bg)
    public void onClcikAddStickerBtn() {
        showPanel(ll_vidoe_bg);
    }

    @Override
    public void onClickvideoBg(int id) {
        // id is a drawable resource from R.array.video_backgrounds, decoded at its full size.
        setBackground(BitmapFactory.decodeResource(getResources(), id));
    }

    @OnClick(R.id.ll_photo)
    public void onClickPhoto() {
        // The picked photo's path comes back in the "imgpath" extra, read in onActivityResult.
        startActivityForResult(new Intent(this, MainActivity.class), REQUEST_PHOTO);
    }

    @OnClick(R.id.ll_add_sticker)
    public void onClickAddSticker() {
        showPanel(ll_emoji);
        // Opens on the smile set, so the list is filled when the panel appears.
        onClickSmile();
    }

    @OnClick(R.id.iv_smile)
    public void onClickSmile() {
        rv_stickers.setAdapter(new StickerListAdapter(this, getResources().obtainTypedArray(R.array.sticker_smile)));
    }

    @OnClick(R.id.iv_food)
    public void onClickFood() {
        rv_stickers.setAdapter(new StickerListAdapter(this, getResources().obtainTypedArray(R.array.sticker_food)));
    }

    @OnClick(R.id.iv_animal)
    public void onClick() {
        rv_stickers.setAdapter(new StickerListAdapter(this, getResources().obtainTypedArray(R.array.sticker_animal)));
    }

    @Override
    public void onClickEmoji(int drwable) {
        // drwable is a drawable resource id from the current sticker set.
        stickerView.addSticker(ContextCompat.getDrawable(this, drwable));
    }

    @OnClick(R.id.ll_add_text)
    public void onClickAddText() {
        showPanel(ll_text_edit);
        // A new font adapter is set each time the text panel opens.
        rv_style.setAdapter(new TextStyleAdapter(this, getResources().getStringArray(R.array.text_fonts)));
    }

    @OnClick(R.id.iv_txt_style)
    public void onClickStyle() {
        rv_style.setVisibility(rv_style.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClickTextStyle(String typeface) {
        Utils.SetCustomTypeFace(this, et_text, typeface);
    }

    @OnClick(R.id.iv_color_picker)
    public void onClickColorPicker() {
        Utils.pickTextColor(this, et_text);
    }

    @OnClick(R.id.iv_ok)
    public void onClickEditText() {
        // Blank text, after trimming, adds no sticker, but the panel closes either way.
        String text = et_text.getText().toString().trim();
        if (!text.isEmpty()) {
            // The sticker takes the edit box's current font, colour and size, so these must be
            // chosen before OK is pressed.
            stickerView.addTextSticker(text, et_text.getTypeface(), et_text.getCurrentTextColor(), et_text.getTextSize());
        }
        onClickTextEditClose();
    }

    @OnClick(R.id.iv_txt_edit_close)
    public void onClickTextEditClose() {
        // Hides only the text panel; the others stay as showPanel left them.
        ll_text_edit.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_add_music1)
    public void onClickAddmusic() {
        showPanel(ll_add_music);
    }

    @OnClick(R.id.iv_add)
    public void onClickAddMusic() {
        startActivityForResult(new Intent(this, MusicAlbumActivity.class).putExtra(Constant.PAGE_FLAG, "add_music"), REQUEST_MUSIC);
    }

    @OnClick(R.id.iv_music_play)
    public void onClickMusicplay() {
        // With no song chosen the play button does nothing.
        if (musicPlayer == null) {
            return;
        }
        Utils.toggleMusic(musicPlayer, iv_music_play);
    }

    @OnClick(R.id.iv_music_delete)
    public void onClickMusicDelete() {
        if (musicPlayer != null) {
            // Released before the reference is dropped, so the player's resources are freed.
            musicPlayer.release();
            musicPlayer = null;
        }
        musicPath = null;
        tv_music_name.setText(R.string.select_music);
        iv_music_play.setImageResource(R.drawable.ic_play);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the canvas and the song unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PHOTO) {
            setBackground(BitmapFactory.decodeFile(data.getStringExtra("imgpath")));
        } else if (requestCode == REQUEST_MUSIC) {
            // The song arrives as a MusicDetailBeen in JSON form in the "music" extra.
            MusicDetailBeen music = new Gson().fromJson(data.getStringExtra("music"), MusicDetailBeen.class);
            // Clearing releases any previous player and nulls musicPath, so it must come before
            // the new path is stored.
            onClickMusicDelete();
            musicPath = music.musicPath;
            tv_music_name.setText(music.title);
            // The new player is created but not started; iv_music_play starts it.
            musicPlayer = MediaPlayer.create(this, android.net.Uri.fromFile(new File(musicPath)));
        }
    }

    /**
     * Renders the canvas as it shows: the background, the video where it sits, then the stickers
     * and texts, with the song (else the video's own sound) as the sound, for the video's length.
     */
    @OnClick(R.id.bt_next)
    public void onClickNext() {
        // The output is 640 wide with the canvas's aspect ratio and an even height: a 1080x1350
        // canvas gives 320 × 1350 / 1080 = 400, so 800. scale maps canvas pixels to output pixels,
        // here 640 / 1080 ≈ 0.593.
        int width = 640, height = 2 * Math.round(320f * rl_video_root.getHeight() / rl_video_root.getWidth());
        float scale = width / (float) rl_video_root.getWidth();
        // The render's input images go to cache/edit and are overwritten on every render.
        File folder = new File(getCacheDir(), "edit");
        folder.mkdirs();
        File bgFile = new File(folder, "background.png"), overlayFile = new File(folder, "overlay.png");
        try {
            // iv_blur_img crops the background to the canvas around its middle; the render takes
            // the same part.
            float crop = Math.min(background.getWidth() / (float) width, background.getHeight() / (float) height);
            int cropWidth = Math.round(width * crop), cropHeight = Math.round(height * crop);
            Bitmap shown = Bitmap.createBitmap(background, (background.getWidth() - cropWidth) / 2,
                    (background.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
            save(Bitmap.createScaledBitmap(shown, width, height, true), bgFile);
            // The sticker layer's bitmap is stretched to the output size, so it lines up with the
            // background as it does on screen.
            save(Bitmap.createScaledBitmap(stickerView.createBitmap(), width, height, true), overlayFile);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The video's length in ms bounds the output and goes to FFmpegRunner with the command.
        int msec = Utils.getDuration(this, videoPath);
        final File dest = Utils.getUniqueFile(Environment.getExternalStorageDirectory() + Constant.APP_VIDEO_EDIT_FOLDER,
                Constant.VIDEO_EDIT_NAME, Constant.VIDEO_EXTN);
        ArrayList<String> cmdDynamic = new ArrayList<>();
        // -loop 1 repeats a still image as an endless stream; the inputs are numbered 0
        // background, 1 video, 2 overlay and, only with a song, 3 music.
        cmdDynamic.add("-loop");
        cmdDynamic.add("1");
        cmdDynamic.add("-i");
        cmdDynamic.add(bgFile.getAbsolutePath());
        cmdDynamic.add("-i");
        cmdDynamic.add(videoPath);
        cmdDynamic.add("-loop");
        cmdDynamic.add("1");
        cmdDynamic.add("-i");
        cmdDynamic.add(overlayFile.getAbsolutePath());
        if (musicPath != null) {
            cmdDynamic.add("-i");
            cmdDynamic.add(musicPath);
        }
        cmdDynamic.add("-filter_complex");
        // The video is scaled to its on-screen size times scale and placed at its left and top
        // times scale; shortest=1 ends each overlay with the video, since the looped images never
        // end, and format=yuv420p gives the pixel format most players accept for H.264.
        cmdDynamic.add(String.format(Locale.US, "[1:v]scale=%d:%d[v];[0:v][v]overlay=%d:%d:shortest=1[t];[t][2:v]overlay=0:0:shortest=1,format=yuv420p[out]",
                even(txv_video.getWidth() * scale), even(txv_video.getHeight() * scale),
                Math.round(txv_video.getLeft() * scale), Math.round(txv_video.getTop() * scale)));
        cmdDynamic.add("-map");
        cmdDynamic.add("[out]");
        cmdDynamic.add("-map");
        // 3:a takes the song; without one, 1:a? takes the video's own sound, and the ? lets a
        // video with no audio track render silently instead of failing.
        cmdDynamic.add(musicPath != null ? "3:a" : "1:a?");
        cmdDynamic.add("-t");
        // -t ends the output at the video's length, so a longer song does not run past the
        // picture.
        cmdDynamic.add(String.format(Locale.US, "%.3f", msec / 1000f));
        cmdDynamic.add("-c:v");
        cmdDynamic.add("libx264");
        cmdDynamic.add("-preset");
        cmdDynamic.add("ultrafast");
        cmdDynamic.add("-c:a");
        cmdDynamic.add("aac");
        cmdDynamic.add(dest.getAbsolutePath());
        FFmpegRunner.execute(this, "Save Your Video", msec, cmdDynamic, Constant.VIDEO_ERRO, new Runnable() {
            @Override
            public void run() {
                // The file is added to the media store before the share screen opens with its
                // path.
                Utils.addToMediaStore(VideoEdittingActivity.this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, dest.getAbsolutePath());
                startActivity(new Intent(VideoEdittingActivity.this, ShareVideo.class)
                        .putExtra("video_Path", dest.getAbsolutePath()).putExtra("isVideo", true));
            }
        });
    }

    private static int even(float size) {
        // Rounds to the nearest even number, since H.264 in yuv420p needs even sizes: 333.7 gives
        // 2 × round(166.85) = 334.
        return 2 * Math.round(size / 2);
    }

    private static void save(Bitmap bitmap, File file) throws IOException {
        // The stream is closed even if compress throws; PNG is lossless, so the quality value has
        // no effect.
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
        // Toggling only while the song plays means the toggle here always pauses it, and the play
        // icon follows.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            onClickMusicplay();
        }
    }
}
