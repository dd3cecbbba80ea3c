/*
 * Plain album record whose public fields Gson maps to JSON keys of the same names; @Expose keeps
 * them included when Gson is built to skip unannotated fields.
 */
package com.alvinix.king.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlbumBeen {
    @SerializedName("id")
    @Expose
     public long id;
    @SerializedName("title")
    @Expose
     public String title;
    @SerializedName("artistId")
    @Expose
     public long artistId;
    @SerializedName("artistName")
    @Expose
     public String artistName;
    @SerializedName("year")
    @Expose
     public int year;
    @SerializedName("songCount")
    @Expose
     public int songCount;
}
