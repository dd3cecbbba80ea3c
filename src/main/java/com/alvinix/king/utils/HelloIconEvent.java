/*
 * Sticker icon action that ignores press and drag, and shows a short "Hello World!" toast on
 * release using the sticker view's context.
 */
package com.alvinix.king.utils;

import android.view.MotionEvent;
import android.widget.Toast;

import com.alvinix.king.interfaces.StickerIconEvent;
import com.alvinix.king.sticker.StickerView;

public class HelloIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // Only the release reacts, so one tap shows the toast once.
        Toast.makeText(stickerView.getContext(), "Hello World!", Toast.LENGTH_SHORT).show();

    }
}
