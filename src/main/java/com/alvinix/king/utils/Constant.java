/*
 * Holds app-wide static values: folder paths built on the external storage root, file name parts
 * and extensions, user messages, store links, encoding settings, and keys for passing page and
 * file data. All fields are public and non-final, so any code can reassign them. Some fields, such
 * as images, deleteFolderPath, BGM_PATH, SLIDE_EFFECT and overlayEffect, act as state shared
 * between screens. Paths that use getExternalStorageDirectory are computed once, when the class is
 * first loaded.
 */
package com.alvinix.king.utils;

import android.os.Environment;
import android.os.Parcelable;

@SuppressWarnings("WeakerAccess")
public class Constant {

    /**
     * Relative folders begin with "/" so they can be appended straight to the external storage
     * path, as FileUtil.getFolderName and the absolute paths below do.
     */
    public static String APP_ROOT_FOLDER = "/Video Editor";
    public static String APP_IAMGE_FOLDER = "/.EditImages";
    /**
     * Derived folders copy APP_ROOT_FOLDER's value at class load, so reassigning APP_ROOT_FOLDER
     * later does not change them.
     */
    public static String APP_VIDEO_FOLDER = APP_ROOT_FOLDER + "/Videos";
    public static String APP_GIF_FOLDER = APP_ROOT_FOLDER + "/GIFs";
    public static String APP_VIDEO_EDIT_FOLDER = APP_ROOT_FOLDER + "/Video Edit";
    public static String VIDEO_COLLAGE_BG_FOLDER = APP_ROOT_FOLDER + "/.CollageBg";
    public static String VIDEO_COLLAGE_BG_FOLDER1 = APP_ROOT_FOLDER + "/CollageBg1";
    public static String APP_VIDEO_COLLAGE_FOLDER = APP_ROOT_FOLDER + "/Video Collage";
    /**
     * Absolute path of the collage background image; its file name matches COLLAGE_NAME.
     */
    public static String VIDEO_COLLAGE_BG = Environment.getExternalStorageDirectory()
            + VIDEO_COLLAGE_BG_FOLDER + "/video_background.png";

    public static String VIDEOS_COLLAGE = Environment.getExternalStorageDirectory()
            + APP_VIDEO_COLLAGE_FOLDER;
    public static String COLLAGE_NAME = "video_background.png";
    public static String TELL_YOUR_FRIEND_LINK = "https://play.google.com/store/apps/details?id=com.example.appone";
    public static String MORE_APP_LINK = "https://play.google.com/store/apps/dev?id=0000000000000000000";

    public static String APP_ADS1_LINK = "https://play.google.com/store/apps/details?id=com.example.apptwo";
    public static String APP_ADS2_LINK = "https://play.google.com/store/apps/details?id=com.example.appthree";

    /**
     * This relative folder sits under a root other than APP_ROOT_FOLDER.
     */
    public static String TRIM_AUDIO_FOLDER = "/Video Maker/TrimAudio";

    //---- Audio ----//
    public static String MERGE_CUT_VIDEO_NAME = "merge_cutvideo";
    public static String AUDIO_PATH = Environment.getExternalStorageDirectory() + APP_ROOT_FOLDER + "/Video_Audio";
    public static String END_EXTRECT_AUDIO_NAME = "_editorAudio";

    //---- Cut Audio ----//
    public static String END_CUT_AUDIO_NAME = "_Ringtone";
    /**
     * Unlike the other absolute paths here, this one ends with a separator, so a file name can be
     * appended directly.
     */
    public static String MUSIC_CUTTER_PATH = Environment.getExternalStorageDirectory() + APP_ROOT_FOLDER + "/Music_Cutter/";
    public static String MUSIC_ERRO = "Please Select Music";
    public static String PLAY_ERRO = "This file can't be played";

    //---- Cut Video ----//
    public static String VIDEO_ERRO = "video Not Save.Please Try Again";
    public static String GIF_ERRO = "Gif Not Save.Please Try Again";
    public static String CUT_VIDEO_PATH = Environment.getExternalStorageDirectory() + APP_ROOT_FOLDER + "/Cut_Video";
    public static String CUT_MERGE_VIDEO_PATH = Environment.getExternalStorageDirectory() + APP_ROOT_FOLDER + "/.Cut_Merge_Video";
    public static String MARGE_VIDEO_PATH = Environment.getExternalStorageDirectory() + APP_ROOT_FOLDER + "/Marge_Video";
    public static String END_CUT_VIDEO_NAME = "_editorCut";
    public static String MARGE_VIDEO_NAME = "Editor_Marge_Video";
    public static String GIF_NAME = "PhotoToGif";
    public static String VIDEO_WITH_AUDIO_NAME = "Movie_Audio_Video";
    /**
     * Name parts join with these extensions; for example, VIDEO_WITH_AUDIO_NAME plus
     * VIDEO_WITH_AUDIO_EXTN would give "Movie_Audio_Video.mp4".
     */
    public static String VIDEO_WITH_AUDIO_EXTN = ".mp4";
    /**
     * Shared array handed between screens; it stays null until some code assigns it.
     */
    public static Parcelable[] images;

    public static String deleteFolderPath;
    public static String APPLY_FILTER_CHANGE = "Apply Effects...";

    public static String VIDEO_NAME = "Movie_Video";
    public static String VIDEO_EDIT_NAME = "Video_Edit";
    public static String VIDEO_COLLAGE_NAME = "Video_Collage";
    public static String GIF_EXTN = ".gif";
    public static String VIDEO_EXTN = ".mp4";
    public static int FRAME_PER_SEC = 30;
    public static int BIT_RATE = 2048000;
    public static int RATIO_1 = 524;
    public static int RATIO_2 = 658;
    public static int RATIO_3 = 932;
    public static int RATIO_4 = 295;
    public static int ADS_LOAD_TIME = 100;
    public static int SLIDE_EFFECT = 0;
    public static double SLIDE_TIME = 1.0;
    public static int IMAGE_SELECT_LIMIT = 40;
    public static String BGM_PATH = "";
    public static int VIEW_CLICk_DELAY = 80;
    public static int overlayEffect = 0;

    /**
     * These strings serve as keys and page markers. PAGE_CUT_VIDEO holds "cut_audio" while
     * PAGE_CUT_AUDIO holds "audio_cut", so the two must not be mixed up.
     */
    public static String PAGE_FLAG = "flag";
    public static String PAGE_CUT_VIDEO = "cut_audio";
    public static String PAGE_CUT_AUDIO = "audio_cut";
    public static String PAGE_EXTRACT_AUDIO = "extract_audio";
    public static String PAGER_TYPE = "pager_type";
    public static String VIDEO_TIME = "cutter_time";
    public static String VIDEO_PATH = "cutter_path";

    public static String PAGE_FLAG_COLLAGE = "videoCollage";
    public static String IS_OPERATION = "is_operation";
}
