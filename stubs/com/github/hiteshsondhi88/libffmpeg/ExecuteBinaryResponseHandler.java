/*
 * Stand-in for FFmpegAndroid's ExecuteBinaryResponseHandler (its Android binaries can't run
 * here): what a command reports, on the main thread; each callback does nothing by default.
 */
package com.github.hiteshsondhi88.libffmpeg;

public class ExecuteBinaryResponseHandler {
    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
