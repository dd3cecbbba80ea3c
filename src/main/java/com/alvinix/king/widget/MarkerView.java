package com.alvinix.king.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A start or end marker over the waveform, which the user drags along it. Each move reports where
 * the finger is on the screen.
 */
public class MarkerView extends AppCompatImageView {

    public interface MarkerListener {
        void markerMove(MarkerView marker, float rawX);
    }

    private MarkerListener mListener;

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MarkerListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            mListener.markerMove(this, event.getRawX());
        }
        return true;
    }
}
