/*
 * Stand-in for the photofilters library's FilterPack (not served by a registry): the filters on
 * offer.
 */
package com.zomato.photofilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

public class FilterPack {
    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        filters.add(new Filter("Gray", 0, 0, 0, true));
        filters.add(new Filter("Sepia", 40, 20, -20, true));
        filters.add(new Filter("Warm", 30, 10, -20, false));
        filters.add(new Filter("Cool", -20, 0, 30, false));
        filters.add(new Filter("Bright", 40, 40, 40, false));
        return filters;
    }
}
