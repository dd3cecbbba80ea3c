/*
 * Gson record for one collage entry: a count, an id, an image string and its cells as
 * CollageDetailBeen objects.
 */
package com.alvinix.king.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CollageListBeen {

    @SerializedName("SqureNum")
    @Expose
    public int SqureNum;
    @SerializedName("collagelId")
    @Expose
    public int collagelId;
    @SerializedName("imageurl")
    @Expose
    public String imageurl;
    /**
     * Starts null and stays null when the key is absent, so readers must check before iterating.
     */
    @SerializedName("detailBeens")
    @Expose
    public ArrayList<CollageDetailBeen> detailBeens = null;
}
