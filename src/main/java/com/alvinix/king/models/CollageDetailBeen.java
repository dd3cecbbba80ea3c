/*
 * One cell of a collage layout as a Gson-mapped record, placed by leftMarg and topMarg, sized by
 * width and height, with a video string and a horizontal crop offset.
 */
package com.alvinix.king.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CollageDetailBeen {
    @SerializedName("squrnum")
    @Expose
    public int squrnum;
    /**
     * Gson matches on the annotation string, so renaming a Java field keeps old JSON readable but
     * editing the string does not.
     */
    @SerializedName("collgId")
    @Expose

    public long collgId;
    @SerializedName("collgName")
    @Expose

    public String collgName;
    @SerializedName("leftMarg")
    @Expose
    public int leftMarg;
    @SerializedName("topMarg")
    @Expose
    public int topMarg;
    @SerializedName("width")
    @Expose
    public int width;
    @SerializedName("height")
    @Expose
    public int height;
    @SerializedName("videourl")
    @Expose
    public String videourl;
    @SerializedName("crop_x")
    @Expose
    public int crop_x;
}
