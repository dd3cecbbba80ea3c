/*
 * Drives the song-trimming panel: it keeps the chosen part in start and end (seconds), with the
 * song's duration as the limit. The constructor wires the markers, text fields and buttons. Every
 * path that changes the part or the position ends in update, which moves the markers, redraws the
 * waveform and, when asked, rewrites the text fields. load must run before any button is pressed,
 * because the handlers use mPlayer. The updating flag stops update's own setText calls from being
 * parsed back by the text watcher. While playing, the playing runnable polls every 100 ms.
 */
package com.alvinix.king.utils;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alvinix.king.R;
import com.alvinix.king.widget.MarkerView;
import com.alvinix.king.widget.WaveformView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The song trimming panel that the mp3 cutter and the collage music screen share: the waveform
 * with a start and an end marker, their times in seconds in two text fields, mark start and mark
 * end at the playing position, rewind, play and forward, and the ffmpeg cut of the chosen part.
 */
public class AudioTrimmer implements MarkerView.MarkerListener {

    /**
     * How far rewind and forward jump, in milliseconds.
     */
    private static final int SKIP_MS = 5000;

    private final Activity activity;
    private final WaveformView mWaveformView;
    private final MarkerView mStartMarker, mEndMarker;
    private final EditText mStartText, mEndText;
    private final ImageView mPlayButton;
    /**
     * Bound to the looper of the thread that builds this object. The playing runnable's reposts
     * run there.
     */
    private final Handler handler = new Handler();
    private MediaPlayer mPlayer;
    private String path;
    /**
     * All three are in seconds as doubles. The player works in milliseconds, so values are
     * multiplied or divided by 1000 at each crossing.
     */
    private double start, end, duration;
    private boolean updating;

    public AudioTrimmer(Activity activity, WaveformView waveformView, MarkerView startMarker, MarkerView endMarker,
                        EditText startText, EditText endText, View markStartButton, View markEndButton,
                        ImageView rewindButton, ImageView playButton, ImageView ffwdButton) {
        this.activity = activity;
        mWaveformView = waveformView;
        mStartMarker = startMarker;
        mEndMarker = endMarker;
        mStartText = startText;
        mEndText = endText;
        mPlayButton = playButton;
        mStartMarker.setListener(this);
        mEndMarker.setListener(this);
        // One watcher serves both fields. It tells them apart by comparing the Editable with the
        // start field's own text object.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updating) {
                    return;
                }
                try {
                    // Clamped to the song. With a duration of 180, typing 200 gives 180 and -3
                    // gives 0.
                    double seconds = Math.max(0, Math.min(duration, Double.parseDouble(s.toString())));
                    if (s == mStartText.getText()) {
                        start = seconds;
                    } else {
                        end = seconds;
                    }
                    // false leaves the field's text alone while the user is still typing in it.
                    update(false);
                } catch (NumberFormatException e) {
                    // Half-typed text changes nothing until it is a number.
                }
            }
        };
        mStartText.addTextChangedListener(textWatcher);
        mEndText.addTextChangedListener(textWatcher);
        markStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: the player at 42350 ms with end 30 gives a start of 30, so start never
                // passes end.
                start = Math.min(mPlayer.getCurrentPosition() / 1000.0, end);
                update(true);
            }
        });
        markEndButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                end = Math.max(mPlayer.getCurrentPosition() / 1000.0, start);
                update(true);
            }
        });
        rewindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: at 3000 ms, rewinding goes to 0 rather than -2000.
                mPlayer.seekTo(Math.max(0, mPlayer.getCurrentPosition() - SKIP_MS));
                update(false);
            }
        });
        ffwdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The limit is the duration converted back to milliseconds.
                mPlayer.seekTo(Math.min((int) (duration * 1000), mPlayer.getCurrentPosition() + SKIP_MS));
                update(false);
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPlayer.isPlaying()) {
                    pause();
                } else {
                    int position = mPlayer.getCurrentPosition();
                    // Playing from outside the chosen part restarts at its start. With a part of
                    // 10 to 20 s and the position at 25000 ms, playback seeks to 10000.
                    if (position < start * 1000 || position >= end * 1000) {
                        mPlayer.seekTo((int) (start * 1000));
                    }
                    mPlayer.start();
                    mPlayButton.setImageResource(R.drawable.ic_pause);
                    // Starts the polling loop. It keeps reposting itself while the player is
                    // playing.
                    handler.post(playing);
                }
            }
        });
    }

    /** Follows the playing position, and stops at the end of the chosen part. */
    private final Runnable playing = new Runnable() {
        @Override
        public void run() {
            // Stops playback once the position reaches the end of the part, at the 100 ms
            // resolution of the loop.
            if (mPlayer.isPlaying() && mPlayer.getCurrentPosition() >= end * 1000) {
                pause();
            }
            update(false);
            if (mPlayer.isPlaying()) {
                // No repost after a pause, so the loop ends by itself.
                handler.postDelayed(this, 100);
            }
        }
    };

    /** Loads the song: the whole of it is chosen, and its waveform is decoded by ffmpeg. */
    public void load(String path) {
        this.path = path;
        // Pauses any previous song and resets the play icon before the player is replaced.
        pause();
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(path);
            // prepare blocks until the file is ready. A failure is only logged, and the new player
            // is kept.
            mPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Utils.getDuration gives 0 when the file can't be read, which makes both the part and the
        // limit 0.
        duration = Utils.getDuration(activity, path) / 1000.0;
        mWaveformView.setDuration(duration);
        // Must follow the duration, because clear sets end to it.
        clear();
        final File raw = new File(activity.getCacheDir(), "waveform.raw");
        ArrayList<String> cmdDynamic = new ArrayList<>();
        cmdDynamic.add("-i");
        cmdDynamic.add(path);
        cmdDynamic.add("-ac");
        cmdDynamic.add("1");
        cmdDynamic.add("-ar");
        // Decodes to mono raw 16-bit little-endian samples at a rate of 80 times
        // WaveformView.LEVELS_PER_SECOND.
        cmdDynamic.add(String.valueOf(WaveformView.LEVELS_PER_SECOND * 80));
        cmdDynamic.add("-f");
        cmdDynamic.add("s16le");
        // -y overwrites the cache file if an earlier load left one.
        cmdDynamic.add("-y");
        cmdDynamic.add(raw.getAbsolutePath());
        // The song length in milliseconds becomes the progress bar's maximum, on the same scale as
        // ffmpeg's time= output.
        FFmpegRunner.execute(activity, "Loading the song", (int) (duration * 1000), cmdDynamic, Constant.MUSIC_ERRO, new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs only after ffmpeg succeeds. The raw file is deleted afterwards, even if
                    // reading it failed.
                    mWaveformView.setSamples(raw);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                raw.delete();
            }
        });
    }

    /** Chooses the whole song again. */
    public void clear() {
        start = 0;
        end = duration;
        update(true);
    }

    public void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
        // The icon is reset even when nothing was playing.
        mPlayButton.setImageResource(R.drawable.ic_play);
    }

    /** The length of the chosen part as "m:ss", as the song lists show durations. */
    public String getPartTime() {
        // Example: 12.4 to 75.9 is 63.5 s, which rounds to 64 and shows as "1:04".
        long seconds = Math.round(end - start);
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** Cuts the chosen part of the song into dest as an mp3, then runs onSuccess. */
    public void trim(final File dest, Runnable onSuccess) {
        pause();
        ArrayList<String> cmdDynamic = new ArrayList<>();
        cmdDynamic.add("-ss");
        // Locale.US keeps the decimal point. A comma locale would write "12,40", which ffmpeg does
        // not read as a time.
        cmdDynamic.add(String.format(Locale.US, "%.2f", start));
        cmdDynamic.add("-i");
        cmdDynamic.add(path);
        cmdDynamic.add("-t");
        // -t takes a length, not an end time: a part of 12.4 to 75.9 passes 63.50.
        cmdDynamic.add(String.format(Locale.US, "%.2f", end - start));
        cmdDynamic.add("-acodec");
        cmdDynamic.add("libmp3lame");
        cmdDynamic.add("-ab");
        cmdDynamic.add("128k");
        cmdDynamic.add(dest.getAbsolutePath());
        // The progress maximum is the part's length, because the output covers only that span.
        FFmpegRunner.execute(activity, "Cut Your Song", (int) ((end - start) * 1000), cmdDynamic, Constant.MUSIC_ERRO, onSuccess);
    }

    @Override
    public void markerMove(MarkerView marker, float rawX) {
        int[] location = new int[2];
        mWaveformView.getLocationOnScreen(location);
        // rawX is a screen coordinate. Subtracting the waveform's screen left gives the x inside
        // the waveform.
        double seconds = mWaveformView.pixelsToSeconds(rawX - location[0]);
        if (marker == mStartMarker) {
            // Each marker is held on its own side of the other, so the start stays at or before
            // the end.
            start = Math.min(seconds, end);
        } else {
            end = Math.max(seconds, start);
        }
        update(true);
    }

    /** Shows the chosen part on the markers and the waveform, and in the text fields if asked. */
    private void update(boolean texts) {
        if (texts) {
            // Set around setText so the watcher ignores the text it would otherwise read back.
            updating = true;
            mStartText.setText(String.format(Locale.US, "%.2f", start));
            mEndText.setText(String.format(Locale.US, "%.2f", end));
            updating = false;
        }
        // Subtracting half the marker's width centres it on the pixel for its time.
        mStartMarker.setTranslationX(mWaveformView.secondsToPixels(start) - mStartMarker.getWidth() / 2f);
        mEndMarker.setTranslationX(mWaveformView.secondsToPixels(end) - mEndMarker.getWidth() / 2f);
        // -1 is passed as the position when nothing is playing.
        mWaveformView.setParameters(start, end, mPlayer != null && mPlayer.isPlaying() ? mPlayer.getCurrentPosition() / 1000.0 : -1);
    }
}
