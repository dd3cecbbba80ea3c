/*
 * Touch hooks for a sticker control, each called with the StickerView and the raw MotionEvent at
 * down, move and up.
 */
package com.alvinix.king.interfaces;

import android.view.MotionEvent;

import com.alvinix.king.sticker.StickerView;

public interface StickerIconEvent {

    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);

}
