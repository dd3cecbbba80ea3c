package com.alvinix.king.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

/**
 * Static helpers shared by the screens and adapters: sizes, durations, sharing, deleting and
 * ringtones.
 */
public class Utils {

    /**
     * For example, 1572864 bytes gives "1.50 MB" and 2048 bytes gives "2.00 KB".
     */
    public static String getVideoSize(long size) {
        if (size >= 1024 * 1024) {
            return String.format(Locale.US, "%.2f MB", size / (1024f * 1024f));
        }
        return String.format(Locale.US, "%.2f KB", size / 1024f);
    }

    /**
     * Deletes the file and its media store row, so the lists that query the media store no longer
     * show it. Returns whether the file was deleted.
     */
    public static boolean deleteVideo(Context context, String path) {
        boolean deleted = new File(path).delete();
        context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                MediaStore.MediaColumns.DATA + "=?", new String[]{path});
        return deleted;
    }

    public static void shareAudio(Context context, String path) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("audio/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, "Share Audio"));
    }

    /**
     * Makes the audio file the phone's default ringtone. The caller checks first that the app
     * may write the system settings.
     */
    public static void setRingTone(Context context, String path) {
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, getAudioUri(context, path));
        Toast.makeText(context, "Ringtone set successfully", Toast.LENGTH_SHORT).show();
    }

    /**
     * The media store uri of an audio file, adding the file to the media store when it is not
     * there yet.
     */
    public static Uri getAudioUri(Context context, String path) {
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return ContentUris.withAppendedId(uri, cursor.getLong(0));
                }
            } finally {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        return context.getContentResolver().insert(uri, values);
    }
}
