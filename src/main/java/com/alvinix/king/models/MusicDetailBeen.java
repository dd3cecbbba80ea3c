/*
 * Gson-mapped track record with ids linking to an artist and an album, a file path, and a duration
 * kept as a String.
 */
package com.alvinix.king.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MusicDetailBeen {
    @SerializedName("id")
    @Expose
    public long id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("musicPath")
    @Expose
    public String musicPath;
    /**
     * Stored as a String, unlike the int duration in SongBeen, so moving a value between the two
     * needs parsing.
     */
    @SerializedName("duration")
    @Expose
    public String duration;
    @SerializedName("trackNumber")
    @Expose
    public int trackNumber;
    @SerializedName("artistName")
    @Expose
    public String artistName;
    @SerializedName("artistId")
    @Expose
    public long artistId;
    @SerializedName("albumName")
    @Expose
    public String albumName;
    @SerializedName("albumId")
    @Expose
    public long albumId;
}
