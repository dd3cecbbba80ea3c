package com.alvinix.king.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alvinix.king.R;
import com.alvinix.king.activitys.FirstLoadActivity;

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
     * The duration label "mm:ss" of a video, from the media store's duration in milliseconds, or
     * read from the file when the media store has none. For example, "65000" gives "01:05".
     */
    public static String getVideoTime(Context context, String videotime, String videopath) {
        long millis = videotime != null ? Long.parseLong(videotime) : getDuration(context, videopath);
        long second = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", second / 60, second % 60);
    }

    /**
     * Whether a video, by its "mm:ss" length, is under the 30 s that an edit or a collage takes.
     */
    public static boolean isValidVideoSelect(String videotime) {
        return getSeconds(videotime) < 30;
    }

    /**
     * The seconds in an "mm:ss" length: "01:30" gives 90.
     */
    public static int getSeconds(String videotime) {
        String[] parts = videotime.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /**
     * The length of a video or audio file in milliseconds, or 0 when it can't be read.
     */
    public static int getDuration(Context context, String path) {
        MediaPlayer mp = MediaPlayer.create(context, Uri.fromFile(new File(path)));
        if (mp == null) {
            return 0;
        }
        int duration = mp.getDuration();
        mp.release();
        return duration;
    }

    /**
     * The first file name that is free in the folder: NAME.ext, then NAME1.ext, NAME2.ext and so
     * on, as VideocollageMakerActivity names collages. Creates the folder when it is missing.
     */
    public static File getUniqueFile(String folder, String name, String extension) {
        File dir = new File(folder);
        if (!dir.exists())
            dir.mkdirs();
        File dest = new File(dir, name + extension);
        int fileNo = 0;
        while (dest.exists()) {
            fileNo++;
            dest = new File(dir, name + fileNo + extension);
        }
        return dest;
    }

    /**
     * Adds a file the app made to the media store, as VideocollageMakerActivity does for a
     * collage, so the lists that query the media store show it.
     */
    public static Uri addToMediaStore(Context context, Uri table, String path) {
        ContentValues content = new ContentValues(4);
        content.put(MediaStore.MediaColumns.TITLE, new File(path).getName().replaceFirst("\\.[^.]*$", ""));
        content.put(MediaStore.MediaColumns.MIME_TYPE, table.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) ? "audio/*" : "video/*");
        content.put(MediaStore.MediaColumns.DATA, path);
        content.put(MediaStore.Video.VideoColumns.DURATION, getDuration(context, path));
        return context.getContentResolver().insert(table, content);
    }

    /**
     * Leaves a finished job for home, which opens My projects at that job's tab.
     */
    public static void openMyProjects(Activity activity, int pagerType) {
        Intent intent = new Intent(activity, FirstLoadActivity.class);
        intent.putExtra("loadmyvideo", true);
        intent.putExtra(Constant.PAGER_TYPE, pagerType);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The media store's album art of an album, for Glide to load.
     */
    public static Uri getAlbumArtUri(long albumId) {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }

    /**
     * Shows the text in the named font family, one of those the system has ("serif", "monospace",
     * ...).
     */
    public static void SetCustomTypeFace(Context context, TextView textView, String typeface) {
        textView.setTypeface(Typeface.create(typeface, Typeface.NORMAL));
    }

    /**
     * Lets the seek bar set the text's size, from 12 sp at its start.
     */
    public static void followTextSize(SeekBar seekBar, final TextView textView) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12 + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Offers the text colours by name; the one picked becomes the text's colour.
     */
    public static void pickTextColor(Context context, final TextView textView) {
        final int[] colors = context.getResources().getIntArray(R.array.text_colors);
        new AlertDialog.Builder(context)
                .setItems(R.array.text_color_names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textView.setTextColor(colors[which]);
                    }
                }).show();
    }

    /**
     * Plays or pauses a song, with the button's icon showing what a tap does next.
     */
    public static void toggleMusic(MediaPlayer player, ImageView playButton) {
        if (player.isPlaying()) {
            player.pause();
            playButton.setImageResource(R.drawable.ic_play);
        } else {
            player.start();
            playButton.setImageResource(R.drawable.ic_pause);
        }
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
        return addToMediaStore(context, uri, path);
    }
}
