/*
 * Stand-in for FFmpegAndroid's FFmpegNotSupportedException (its Android binaries can't run here).
 */
package com.github.hiteshsondhi88.libffmpeg.exceptions;

public class FFmpegNotSupportedException extends Exception {
    public FFmpegNotSupportedException(String message) {
        super(message);
    }
}
