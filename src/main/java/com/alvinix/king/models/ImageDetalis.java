/*
 * Image path with a selection flag; the flag defaults to false, and both fields are public
 * alongside their getters and setters.
 */
package com.alvinix.king.models;

public class ImageDetalis {
    public String image_path;
    public boolean is_select;

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public boolean getIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }
}
