/*
 * Works out where saved images go. getFolderName makes a folder under the app root on external
 * storage and returns its absolute path. getNewFile names a .jpg after the current time and places
 * it in that folder when storage is mounted, otherwise in the app's internal files directory. Only
 * folders are created here; the image file itself is not written.
 */
package com.alvinix.king.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {
    private static final String TAG = "FileUtil";

    public static String getFolderName(String folder_name) {
        boolean bo = false;
        File file = new File(
                Environment.getExternalStorageDirectory() + Constant.APP_ROOT_FOLDER, folder_name);

        if (!file.exists()) {
            // mkdirs also creates the app root folder and any other missing parents.
            bo = file.mkdirs();

            if (!bo) {
                // An empty string tells callers that the folder could not be created.
                return "";
            }
        }
        Log.e("sticker view save images",
                "====>>>>"

                        + file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    private static boolean isSDAvailable() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public static File getNewFile(Context context, String name) {

        // The name has one-second resolution, so two calls in the same second produce the same
        // path. A fixed locale keeps the digits consistent.
        SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.CHINA);
        String format = s.format(new Date());

        String filePath = null;
        if (isSDAvailable()) {
            filePath = getFolderName(name) + File.separator + format + ".jpg";
        } else {
            filePath = context.getFilesDir().getPath()
                    + File.separator
                    + format + ".jpg";
        }
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        Log.e("final save image path",
                "====>>>>"

                        + filePath);
        return new File(filePath);
    }

}
