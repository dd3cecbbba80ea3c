package com.alvinix.king.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The ImageView the edited photo sits in.
 */
public class TouchImageView1 extends AppCompatImageView {

    public TouchImageView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
