/*
 * Animates a view's layout height between two pixel values, setting the height and requesting
 * layout on each frame.
 */
package com.alvinix.king.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows or shrinks a view's height from one size to another, in pixels.
 */
public class SlideAnimation extends Animation {

    private final View mView;
    private final int mFromHeight;
    private final int mToHeight;

    public SlideAnimation(View view, int fromHeight, int toHeight) {
        mView = view;
        mFromHeight = fromHeight;
        mToHeight = toHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear in the interpolated time: from 0 to 300 at 0.5 gives 150. Going from 300 to 0
        // shrinks the view.
        mView.getLayoutParams().height = (int) (mFromHeight + (mToHeight - mFromHeight) * interpolatedTime);
        mView.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // true tells the animation framework that the view's bounds change during the animation.
        return true;
    }
}
