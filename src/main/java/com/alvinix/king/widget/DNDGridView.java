package com.alvinix.king.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid of a DNDAdapter, whose cells are dragged onto each other to reorder them.
 */
public class DNDGridView extends GridView {

    public DNDGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
