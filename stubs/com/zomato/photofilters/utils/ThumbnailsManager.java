/*
 * Stand-in for the photofilters library's ThumbnailsManager (not served by a registry): collects
 * thumbnails and gives them back with each one's filter applied to its picture.
 */
package com.zomato.photofilters.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailsManager {
    private static final List<ThumbnailItem> filterThumbs = new ArrayList<>();

    public static void clearThumbs() {
        filterThumbs.clear();
    }

    public static void addThumb(ThumbnailItem thumbnailItem) {
        filterThumbs.add(thumbnailItem);
    }

    public static List<ThumbnailItem> processThumbs(Context context) {
        for (ThumbnailItem thumb : filterThumbs) {
            thumb.image = thumb.filter.processFilter(thumb.image);
        }
        return new ArrayList<>(filterThumbs);
    }
}
