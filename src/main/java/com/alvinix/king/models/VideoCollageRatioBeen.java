/*
 * Gson record for one aspect ratio option, keyed by rid, with the ratio as a String and int
 * adjustments for widths, heights, margins, sticker height and video height, plus a float
 * multiplier.
 */
package com.alvinix.king.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoCollageRatioBeen {

    @SerializedName("rid")
    @Expose
    public int rid;
    @SerializedName("ratio")
    @Expose
    public String ratio;
    @SerializedName("width_diff")
    @Expose
    public int width_diff;
    @SerializedName("left_diff")
    @Expose
    public int left_diff;
    @SerializedName("height_diff")
    @Expose
    public int height_diff;
    @SerializedName("top_diff")
    @Expose
    public int top_diff;
    @SerializedName("horiz_marg_diff")
    @Expose
    public int horiz_marg_diff;
    @SerializedName("horiz_height_diff")
    @Expose
    public int horiz_height_diff;
    @SerializedName("sticker_height")
    @Expose
    public int sticker_height;
    @SerializedName("video_height_diff")
    @Expose
    public int video_height_diff;

    /**
     * The only float field; the key spelling multipler must match the JSON exactly.
     */
    @SerializedName("multipler")
    @Expose
    public float multipler;
}
