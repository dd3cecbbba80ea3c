/*
 * Previews a video in a VideoView and extracts its sound to a new mp3 with ffmpeg. onCreate loads
 * the path from the intent, and the play button toggles playback together with its icon. Convert
 * pauses the preview, builds the command and, in the ffmpeg callback, adds the mp3 to the audio
 * media store and opens My projects.
 */
package com.alvinix.king.activitys;

import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvinix.king.R;
import com.alvinix.king.utils.Constant;
import com.alvinix.king.utils.FFmpegRunner;
import com.alvinix.king.utils.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * Plays a video and converts its sound to an mp3 in the Video_Audio folder, then opens My
 * projects at the Video to mp3 tab.
 */
public class VideoToMp3cutterActivity extends AppCompatActivity {

    @BindView(R.id.videoview)
    VideoView videoView;
    @BindView(R.id.iv_play)
    ImageView iv_play;

    String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_to_mp3cutter);
        ButterKnife.bind(this);

        videoPath = getIntent().getStringExtra(Constant.VIDEO_PATH);
        videoView.setVideoPath(videoPath);
    }

    @OnClick(R.id.iv_play)
    public void onClickPlayVideo() {
        // The icon shows the action the next tap will perform.
        if (videoView.isPlaying()) {
            videoView.pause();
            iv_play.setImageResource(R.drawable.ic_play);
        } else {
            videoView.start();
            iv_play.setImageResource(R.drawable.ic_pause);
        }
    }

    @OnClick(R.id.bt_convert)
    public void onClickConvert() {
        // Pausing first and resetting the icon keeps the button in step with the preview while
        // ffmpeg runs.
        videoView.pause();
        iv_play.setImageResource(R.drawable.ic_play);
        // Drops only the last extension: "holiday.mp4" gives "holiday".
        String name = new File(videoPath).getName().replaceFirst("\\.[^.]*$", "");
        final File dest = Utils.getUniqueFile(Constant.AUDIO_PATH, name + Constant.END_EXTRECT_AUDIO_NAME, ".mp3");
        ArrayList<String> cmdDynamic = new ArrayList<>();
        cmdDynamic.add("-i");
        cmdDynamic.add(videoPath);
        // -vn leaves the picture out, and libmp3lame encodes the sound at 128 kbit/s.
        cmdDynamic.add("-vn");
        cmdDynamic.add("-acodec");
        cmdDynamic.add("libmp3lame");
        cmdDynamic.add("-ab");
        cmdDynamic.add("128k");
        cmdDynamic.add(dest.getAbsolutePath());
        // The whole video is converted, so its full length in ms goes to FFmpegRunner with the
        // command.
        FFmpegRunner.execute(this, "Convert to mp3", Utils.getDuration(this, videoPath), cmdDynamic, Constant.VIDEO_ERRO, new Runnable() {
            @Override
            public void run() {
                Utils.addToMediaStore(VideoToMp3cutterActivity.this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, dest.getAbsolutePath());
                Utils.openMyProjects(VideoToMp3cutterActivity.this, 1);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }
}
