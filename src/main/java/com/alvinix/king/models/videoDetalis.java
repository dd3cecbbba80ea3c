/*
 * Gson record for one video: path, size, name and time, all as Strings, plus a selection flag.
 */
package com.alvinix.king.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class videoDetalis {

    /**
     * The field videopath maps to the key videoPath, so the case differs between Java and JSON.
     */
    @SerializedName("videoPath")
    @Expose
    public String videopath;
    @SerializedName("videoSize")
    @Expose
    public String videoSize;

    @SerializedName("videoName")
    @Expose
    public String videoName;

    @SerializedName("videotime")
    @Expose
    public String videotime;

    @SerializedName("is_selected")
    @Expose
    public boolean is_selected;

}
