/*
 * Wraps the private preferences file "ImageToVideo" to save and restore a bitmap list as JSON, a
 * music detail JSON string, and a swipe-hint flag. The constructor opens the file and keeps one
 * editor that every setter reuses. Gson converts values to and from JSON.
 */
package com.alvinix.king.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvinix.king.models.MusicDetailBeen;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SharePrefrenceClass {
    private Context contex;
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;

    public String BITMAP_LISt = "bitmap_list";
    public String MUSIC_DETAIL = "music_details";
    public String SWIPE_HINT = "swipe_hint";

   public SharePrefrenceClass(Context contex) {
        this.contex = contex;
        sharedPref = contex.getSharedPreferences(
                "ImageToVideo", Context.MODE_PRIVATE);
        editor = sharedPref.edit();
    }

    public void setBitmapArrayList(ArrayList<Bitmap> bitmaps) {
        Gson gson = new Gson();
        String json = gson.toJson(bitmaps);
        editor.putString(BITMAP_LISt, json);
        // commit writes synchronously and blocks until the file is saved.
        editor.commit();
    }

    public ArrayList<Bitmap> getBitmapArrayList() {
        Gson gson = new Gson();

        Type type = new TypeToken<ArrayList<Bitmap>>() {
        }.getType();
        // With nothing saved yet, the list is empty.
        return gson.fromJson(sharedPref.getString(BITMAP_LISt, "[]"), type);
    }

    /**
     * The string is stored as given; getMusicDetails later parses it as MusicDetailBeen JSON.
     */
    public void setMusicDetails(String detilMusic) {
        editor.putString(MUSIC_DETAIL, detilMusic);
        editor.commit();
    }

    public MusicDetailBeen getMusicDetails() {
        Gson musicgson = new Gson();

        Type typeMusic = new TypeToken<MusicDetailBeen>() {
        }.getType();
        // The default "not" marks that nothing was saved, and then a blank MusicDetailBeen is
        // returned. A stored "not", in any letter case, is treated the same way.
        String na = sharedPref.getString(MUSIC_DETAIL, "not");
        MusicDetailBeen music;
        if (na.equalsIgnoreCase("not")) {
            music = new MusicDetailBeen();

        } else {
            music = musicgson.fromJson(sharedPref.getString(MUSIC_DETAIL, "not"), typeMusic);
        }
        Log.e("getMusicDetails", "=====>>>" + music.musicPath);
        return music;
    }


    public void setShowSwipeHint(boolean bool) {
       editor.putBoolean(SWIPE_HINT,bool);
        editor.commit();
    }

    public boolean getShowSwipeHint() {

        // Returns false until setShowSwipeHint has stored a value.
        return sharedPref.getBoolean(SWIPE_HINT, false);
    }
}
