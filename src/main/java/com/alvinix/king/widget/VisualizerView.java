/*
 * Keeps the last captured byte array and, on each draw, joins every pair of neighbouring samples
 * with a segment spanning the view's width.
 */
package com.alvinix.king.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the waveform bytes a Visualizer captures as a line across the view.
 */
public class VisualizerView extends View {

    private byte[] mBytes;
    private final Paint mPaint = new Paint();

    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(2f);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.rgb(0, 200, 255));
    }

    public void updateVisualizer(byte[] bytes) {
        mBytes = bytes;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBytes == null || mBytes.length < 2) {
            return;
        }
        // Each byte is an unsigned 8-bit sample, 128 being silence at the middle of the view.
        float[] points = new float[(mBytes.length - 1) * 4];
        // drawLines takes each four floats as a separate segment, so shared ends repeat; with
        // three bytes on a 300 px wide view the x values are 0, 150 and 300.
        for (int i = 0; i < mBytes.length - 1; i++) {
            points[i * 4] = getWidth() * i / (float) (mBytes.length - 1);
            // Adding 128 flips the byte: raw -1 becomes 127, drawn at 199.2 on a 200 px view, and
            // raw 0 becomes -128, drawn at the top.
            points[i * 4 + 1] = getHeight() / 2f + ((byte) (mBytes[i] + 128)) * (getHeight() / 2f) / 128;
            points[i * 4 + 2] = getWidth() * (i + 1) / (float) (mBytes.length - 1);
            points[i * 4 + 3] = getHeight() / 2f + ((byte) (mBytes[i + 1] + 128)) * (getHeight() / 2f) / 128;
        }
        canvas.drawLines(points, mPaint);
    }
}
