/*
 * Gson-mapped song record like MusicDetailBeen, but without a file path and with an int duration.
 */
package com.alvinix.king.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SongBeen {
    @SerializedName("id")
    @Expose
    public long id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("duration")
    @Expose
    public int duration;
    @SerializedName("trackNumber")
    @Expose
    public int trackNumber;
    @SerializedName("artistName")
    @Expose
    public String artistName;
    /**
     * artistId and albumId are longs, matching the long id of AlbumBeen.
     */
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
