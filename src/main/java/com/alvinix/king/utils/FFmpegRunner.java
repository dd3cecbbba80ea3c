/*
 * Runs one ffmpeg command behind a blocking progress dialog. The dialog is built and shown first.
 * The command then starts through the library's shared FFmpeg instance, and its callbacks close
 * the dialog. Progress lines move the bar by the time= value, in milliseconds, against a maximum
 * of msec. onSuccess runs only on success. Any failure, reported or thrown, dismisses the dialog
 * and shows failMessage as a toast.
 */
package com.alvinix.king.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.alvinix.king.R;
import com.alvinix.king.widget.MyTextView;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

/**
 * Runs one ffmpeg command the way VideocollageMakerActivity runs its own: the non-cancelable save
 * dialog, its bar fed from the "time=" of ffmpeg's output, then the success action, or the
 * failure message as a toast.
 */
public class FFmpegRunner {

    private static final String TAG = "FFmpegRunner";

    public static void execute(final Activity activity, String title, final int msec, ArrayList<String> cmdDynamic,
                               final String failMessage, final Runnable onSuccess) {
        // The library takes the arguments as a String array.
        final String[] command = cmdDynamic.toArray(new String[cmdDynamic.size()]);
        final Dialog saveVideoDiaog = new Dialog(activity);
        saveVideoDiaog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        saveVideoDiaog.setContentView(R.layout.dialog_save_video);
        saveVideoDiaog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        saveVideoDiaog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ((MyTextView) saveVideoDiaog.findViewById(R.id.tv_title)).setText(title);
        final ProgressBar pb_load = saveVideoDiaog.findViewById(R.id.pb_load);
        pb_load.setIndeterminate(false);
        // Progress is in milliseconds, so msec should be the length of the output the command
        // writes.
        pb_load.setMax(msec);
        // The dialog cannot be dismissed by the user; only the callbacks or the catch below close
        // it.
        saveVideoDiaog.setCancelable(false);
        saveVideoDiaog.setCanceledOnTouchOutside(false);
        saveVideoDiaog.show();
        try {
            FFmpeg ffmpeg = FFmpeg.getInstance(activity);
            // The load handler is empty, so load results are not reported here.
            ffmpeg.loadBinary(new LoadBinaryResponseHandler());
            // An exception while loading or starting ffmpeg lands in the catch below. In that case
            // onSuccess never runs.
            ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {
                @Override
                public void onFailure(String s) {
                    Log.d(TAG, "FAILED with output : " + s);
                    saveVideoDiaog.dismiss();
                    Toast.makeText(activity, failMessage, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String s) {
                    Log.d(TAG, "SUCCESS with output : " + s);
                    saveVideoDiaog.dismiss();
                    // Runs after the dialog is dismissed, so the success action can open its own
                    // UI.
                    onSuccess.run();
                }

                @Override
                public void onProgress(String s) {
                    // Turn the "time=" value of the ffmpeg output into milliseconds
                    int startIndex = s.indexOf("time=");
                    // Both markers must be present; lines without a time= value leave the bar
                    // unchanged.
                    int endIndex = s.indexOf(" bitrate");
                    if (startIndex != -1 && endIndex != -1) {
                        try {
                            // With the UTC zone and the 1970-01-01 date, getTime is the elapsed
                            // time itself. "00:01:05.00" gives 1970-01-01 00:01:05.00, which
                            // parses to 65000.
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                            f.setTimeZone(TimeZone.getTimeZone("UTC"));
                            Date date = f.parse("1970-01-01 " + s.substring(startIndex + 5, endIndex));
                            // ProgressBar clamps values above its maximum.
                            pb_load.setProgress((int) date.getTime());
                        } catch (ParseException e) {
                            // A time that doesn't parse is logged and the bar keeps its last
                            // value.
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "=====>>>>" + e.getMessage());
            // Closes the dialog because none of the callbacks will run to close it.
            saveVideoDiaog.dismiss();
            Toast.makeText(activity, failMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
