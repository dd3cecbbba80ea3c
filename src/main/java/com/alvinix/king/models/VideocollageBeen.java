/*
 * Top-level Gson record pairing a collage count with a list of CollageListBeen, null until filled.
 */
package com.alvinix.king.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideocollageBeen {
    @SerializedName("collagNum")
    @Expose
    public int collagNum;
    @SerializedName("collagList")
    @Expose
    public ArrayList<CollageListBeen> collageListBeens = null;
}
