/*
 * Stand-in for the photofilters library's ThumbnailItem (not served by a registry): a thumbnail
 * with the filter it shows and that filter's name. The default filter changes nothing.
 */
package com.zomato.photofilters.utils;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class ThumbnailItem {
    public String filterName;
    public Bitmap image;
    public Filter filter = new Filter();
}
