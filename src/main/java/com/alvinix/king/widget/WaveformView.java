package com.alvinix.king.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/**
 * Shows a song along its width: the loudness of each moment, with the chosen part and the playing
 * position marked, and maps between pixels and seconds.
 */
public class WaveformView extends View {

    /** Loudness levels per second of song. */
    public static final int LEVELS_PER_SECOND = 100;

    private float[] levels = new float[0];
    private double duration;
    private double start, end, playing = -1;
    private final Paint paint = new Paint();

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(1f);
    }

    public void setDuration(double seconds) {
        duration = seconds;
        invalidate();
    }

    /**
     * Reads the loudness from the song's samples as ffmpeg decodes them: mono, 16-bit little
     * endian, LEVELS_PER_SECOND * 80 samples per second.
     */
    public void setSamples(File raw) throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(Files.readAllBytes(raw.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        int samples = buffer.remaining() / 2;
        levels = new float[samples / 80 + 1];
        for (int i = 0; i < samples; i++) {
            levels[i / 80] = Math.max(levels[i / 80], Math.abs(buffer.getShort() / 32768f));
        }
        invalidate();
    }

    public double pixelsToSeconds(float pixels) {
        return getWidth() == 0 ? 0 : Math.max(0, Math.min(duration, pixels * duration / getWidth()));
    }

    public int secondsToPixels(double seconds) {
        return duration == 0 ? 0 : (int) (seconds * getWidth() / duration);
    }

    /** The chosen part and the playing position (negative when not playing), in seconds. */
    public void setParameters(double start, double end, double playing) {
        this.start = start;
        this.end = end;
        this.playing = playing;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int middle = getHeight() / 2;
        for (int x = 0; x < getWidth(); x++) {
            double second = pixelsToSeconds(x);
            int index = (int) (second * LEVELS_PER_SECOND);
            float level = index < levels.length ? levels[index] : 0;
            paint.setColor(second >= start && second <= end ? Color.rgb(255, 160, 0) : Color.GRAY);
            canvas.drawLine(x, middle - level * middle, x, middle + level * middle + 1, paint);
        }
        if (playing >= 0) {
            paint.setColor(Color.WHITE);
            canvas.drawLine(secondsToPixels(playing), 0, secondsToPixels(playing), getHeight(), paint);
        }
    }
}
