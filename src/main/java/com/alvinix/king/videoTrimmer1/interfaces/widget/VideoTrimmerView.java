/*
 * Keeps two seek bars ordered and within the maximum length through one shared change listener,
 * and mirrors each move in the time labels and the shown frame. Both bars use the video's time
 * units. setMaxDuration must come before setVideoPath, since only setVideoPath places the end bar
 * using the limit.
 */
package com.alvinix.king.videoTrimmer1.interfaces.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.alvinix.king.R;
import com.alvinix.king.utils.Utils;

/**
 * Shows a video with a start and an end bar; tapping the video plays or pauses it, and Save
 * reports the chosen part, in milliseconds, to the listener. The part is never longer than the
 * maximum duration, when one is set.
 */
public class VideoTrimmerView extends FrameLayout {

    public interface OnTrimVideoListener {
        void onTrimVideo(int startMs, int endMs);
    }

    private VideoView video_loader;
    private SeekBar sb_start, sb_end;
    private TextView tv_start, tv_end;
    private OnTrimVideoListener listener;
    /**
     * Integer.MAX_VALUE stands for no limit, which is why the clamps below add and subtract it in
     * long arithmetic.
     */
    private int maxDuration = Integer.MAX_VALUE;

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_video_trimmer, this, true);
        video_loader = findViewById(R.id.video_loader);
        sb_start = findViewById(R.id.sb_start);
        sb_end = findViewById(R.id.sb_end);
        tv_start = findViewById(R.id.tv_start);
        tv_end = findViewById(R.id.tv_end);

        video_loader.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (video_loader.isPlaying()) {
                    video_loader.pause();
                } else {
                    video_loader.start();
                }
            }
        });
        SeekBar.OnSeekBarChangeListener rangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar that moved pushes the other one so that start <= end <= start + max.
                if (seekBar == sb_start) {
                    // When the start bar moves, the end bar is first raised to at least the start
                    // and then cut to start + max; with max 10000, start 12000 and end 8000, the
                    // end becomes min(12000, 22000) = 12000.
                    sb_end.setProgress((int) Math.min(Math.max(sb_end.getProgress(), progress), (long) progress + maxDuration));
                } else {
                    // When the end bar moves, the start bar is first lowered to at most the end
                    // and then raised to end - max; with max 10000, start 2000 and end 15000, the
                    // start becomes max(2000, 5000) = 5000. Setting the other bar fires this
                    // listener for it too, and that pass leaves the moved bar as it is.
                    sb_start.setProgress((int) Math.max(Math.min(sb_start.getProgress(), progress), (long) progress - maxDuration));
                }
                tv_start.setText(Utils.getVideoTime(getContext(), String.valueOf(sb_start.getProgress()), null));
                tv_end.setText(Utils.getVideoTime(getContext(), String.valueOf(sb_end.getProgress()), null));
                video_loader.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        sb_start.setOnSeekBarChangeListener(rangeListener);
        sb_end.setOnSeekBarChangeListener(rangeListener);
        findViewById(R.id.bt_save).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                video_loader.pause();
                // The listener must be set before Save is tapped. Both values are bar positions,
                // bounded by the duration set in setVideoPath.
                listener.onTrimVideo(sb_start.getProgress(), sb_end.getProgress());
            }
        });
    }

    public void setVideoPath(String path) {
        int duration = Utils.getDuration(getContext(), path);
        video_loader.setVideoPath(path);
        sb_start.setMax(duration);
        sb_end.setMax(duration);
        // The chosen part starts as the whole video or as its first maxDuration. When this changes
        // the end bar, the shared listener fills in the labels.
        sb_end.setProgress(Math.min(duration, maxDuration));
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        this.listener = listener;
    }
}
