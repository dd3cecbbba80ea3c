/*
 * Stand-in for the ColorSeekBar library's view (not served by a registry): a bar of hues that the
 * user touches to pick a colour, reported to the listener.
 */
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    private final Paint paint = new Paint();
    private OnColorChangeListener listener;
    private int color = Color.WHITE;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return color;
    }

    /** The hue at this many pixels along the bar. */
    private int colorAt(float x) {
        float position = Math.max(0, Math.min(1, x / Math.max(1, getWidth())));
        return Color.HSVToColor(new float[]{360 * position, 1, 1});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int x = 0; x < getWidth(); x++) {
            paint.setColor(colorAt(x));
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        color = colorAt(event.getX());
        if (listener != null) {
            listener.onColorChangeListener((int) event.getX(), 0, color);
        }
        return true;
    }
}
