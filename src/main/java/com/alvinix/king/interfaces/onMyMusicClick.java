/*
 * Callback that takes a music file path, either as music or as a ringtone.
 */
package com.alvinix.king.interfaces;

public interface onMyMusicClick {
    void onMusicClick(String musicPath);
    void onRingToneClick(String musicPath);
}
