/*
 * Lets the user pick a range on a VideoTrimmerView and re-encodes that range with ffmpeg into a
 * new, uniquely named file. onCreate reads the video path and the collage flag from the intent and
 * hands the path to the trimmer, which reports the chosen start and end in milliseconds through
 * onTrimVideo. The ffmpeg callback adds the file to the media store, then either returns its path
 * to the caller or opens My projects, depending on isVideoColg.
 */
package com.alvinix.king.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvinix.king.R;
import com.alvinix.king.utils.Constant;
import com.alvinix.king.utils.FFmpegRunner;
import com.alvinix.king.utils.Utils;
import com.alvinix.king.videoTrimmer1.interfaces.widget.VideoTrimmerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Cuts the part of a video that the user chooses into the Cut_Video folder, then opens My
 * projects at the Video Cutter tab. Started for the collage ("isVideoColg"), it hands the cut
 * file back as "cut_path" instead; a collage clip is at most 30 s long.
 */
public class VideoCutActivity extends AppCompatActivity implements VideoTrimmerView.OnTrimVideoListener {

    @BindView(R.id.time_line)
    VideoTrimmerView mVideoTrimmer;

    String videoPath;
    boolean isVideoColg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_cut);
        ButterKnife.bind(this);

        videoPath = getIntent().getStringExtra(Constant.VIDEO_PATH);
        isVideoColg = getIntent().getBooleanExtra("isVideoColg", false);
        // Without the collage flag the trimmer keeps its own maximum length.
        if (isVideoColg) {
            mVideoTrimmer.setMaxDuration(30000);
        }
        mVideoTrimmer.setOnTrimVideoListener(this);
        mVideoTrimmer.setVideoPath(videoPath);
    }

    @Override
    public void onTrimVideo(int startMs, int endMs) {
        // Drops only the last extension: "trip.day1.mp4" gives "trip.day1", and a name with no dot
        // stays as it is.
        String name = new File(videoPath).getName().replaceFirst("\\.[^.]*$", "");
        final File dest = Utils.getUniqueFile(Constant.CUT_VIDEO_PATH, name + Constant.END_CUT_VIDEO_NAME, Constant.VIDEO_EXTN);
        ArrayList<String> cmdDynamic = new ArrayList<>();
        cmdDynamic.add("-ss");
        // With -ss placed before -i, ffmpeg seeks in the input; Locale.US keeps a dot as the
        // decimal sign, so startMs 1500 becomes "1.500" on any device.
        cmdDynamic.add(String.format(Locale.US, "%.3f", startMs / 1000f));
        cmdDynamic.add("-i");
        cmdDynamic.add(videoPath);
        cmdDynamic.add("-t");
        // -t takes a length, not an end time: start 1500 and end 4250 give "2.750".
        cmdDynamic.add(String.format(Locale.US, "%.3f", (endMs - startMs) / 1000f));
        // Re-encoding, rather than copying the streams, lets the clip begin at the seek point
        // instead of at a keyframe; ultrafast favours speed over file size.
        cmdDynamic.add("-c:v");
        cmdDynamic.add("libx264");
        cmdDynamic.add("-preset");
        cmdDynamic.add("ultrafast");
        cmdDynamic.add("-c:a");
        cmdDynamic.add("aac");
        cmdDynamic.add(dest.getAbsolutePath());
        // The clip's length in ms goes to FFmpegRunner with the command; the new file is only
        // added to the media store and handed on inside the callback.
        FFmpegRunner.execute(this, "Cut Your Video", endMs - startMs, cmdDynamic, Constant.VIDEO_ERRO, new Runnable() {
            @Override
            public void run() {
                Utils.addToMediaStore(VideoCutActivity.this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, dest.getAbsolutePath());
                if (isVideoColg) {
                    setResult(RESULT_OK, new Intent().putExtra("cut_path", dest.getAbsolutePath()));
                    finish();
                } else {
                    Utils.openMyProjects(VideoCutActivity.this, 4);
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }
}
