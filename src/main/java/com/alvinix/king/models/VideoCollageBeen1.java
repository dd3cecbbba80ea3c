/*
 * Nested Gson model for video collage templates: the outer object holds a count and a list of
 * ratio entries, each ratio entry holds a list of layouts, and each layout holds detail cells with
 * position, size, crop, duration and scale values. The inner classes are not static, so building
 * one by hand in Java needs an enclosing VideoCollageBeen1 instance.
 */
package com.alvinix.king.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoCollageBeen1 {
    @SerializedName("collagNum")
    @Expose
    public int collagNum;
    /**
     * The field name differs from its key collagList; Gson reads and writes by the annotation
     * name.
     */
    @SerializedName("collagList")
    @Expose
    public ArrayList<CollageRatioListBeen1> collageratioListBeens;


    public class CollageDetailBeen1 {
        @SerializedName("squrnum")
        @Expose
        public int squrnum;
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
        /**
         * The key is lowercase crop_x while the Y key is crop_Y, so the two keys differ in case
         * and must be written exactly so in the JSON.
         */
        @SerializedName("crop_x")
        @Expose
        public int crop_X;
        @SerializedName("crop_Y")
        @Expose
        public int crop_Y;

        @SerializedName("videoDuration")
        @Expose
        public String videoDuration;

        @SerializedName("Videoscale_W")
        @Expose
        public int Videoscale_W;

        @SerializedName("Videoscale_H")
        @Expose
        public int Videoscale_H;
    }

    public class CollageListBeen1 {
        @SerializedName("detailBeens")
        @Expose
        public ArrayList<CollageDetailBeen1> detailBeens = null;
    }

    public class CollageRatioListBeen1 {
        @SerializedName("SqureNum")
        @Expose
        public int SqureNum;
        @SerializedName("collagelId")
        @Expose
        public int collagelId;
        /**
         * The key collageurl fills an int field named collageResId, so Gson parses the value as a
         * number, not as a URL string.
         */
        @SerializedName("collageurl")
        @Expose
        public int collageResId;
        @SerializedName("imageurl")
        @Expose
        public String imageurl;
        /**
         * Reuses the key detailBeens but holds CollageListBeen1 layouts, one level above the
         * CollageDetailBeen1 cells, and starts null.
         */
        @SerializedName("detailBeens")
        @Expose
        public ArrayList<CollageListBeen1> ratiodetailBeens1 = null;

        @SerializedName("collageColor")
        @Expose
        public String collageColor;

        /**
         * Selection state is mapped too, so it is written out with the entry whenever Gson
         * serializes it.
         */
        @SerializedName("isSelected")
        @Expose
        public boolean isSelected;
    }
}
