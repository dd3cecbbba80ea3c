/*
 * Stand-in for the photofilters library's Filter (not served by a registry): a named filter.
 */
package com.zomato.photofilters.imageprocessors;

public class Filter {
    private String name;

    public String getName() {
        return name;
    }
}
