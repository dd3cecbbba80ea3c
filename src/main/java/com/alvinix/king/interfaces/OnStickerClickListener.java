/*
 * Callback that passes a sticker pick to its listener as one int.
 */
package com.alvinix.king.interfaces;

public interface OnStickerClickListener {
    public void onClickEmoji(int res);
}
