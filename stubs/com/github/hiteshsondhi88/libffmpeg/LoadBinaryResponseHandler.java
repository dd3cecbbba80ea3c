/*
 * Stand-in for FFmpegAndroid's LoadBinaryResponseHandler (its Android binaries can't run here):
 * whether the ffmpeg binary can run; each callback does nothing by default.
 */
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {
    public void onSuccess() {
    }

    public void onFailure() {
    }
}
