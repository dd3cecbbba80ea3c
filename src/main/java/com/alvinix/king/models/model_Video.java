/*
 * Folder string with its videos; the field al_imagepath is filled from the JSON key al_videopath.
 */
package com.alvinix.king.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class model_Video {
    @Expose
    @SerializedName("str_folder")
    public String str_folder;
    @Expose
    @SerializedName("al_videopath")
    public ArrayList<videoDetalis> al_imagepath;

}
