/*
 * Groups images under a folder string; the fields are package-private, and the list getter returns
 * the stored list itself, so changes through it change this object.
 */
package com.alvinix.king.models;

import java.util.ArrayList;

public class Model_images{
    String str_folder;
    ArrayList<ImageDetalis> al_imagepath;

    public String getStr_folder() {
        return str_folder;
    }

    public void setStr_folder(String str_folder) {
        this.str_folder = str_folder;
    }

    public ArrayList<ImageDetalis> getAl_imagepath() {
        return al_imagepath;
    }

    public void setAl_imagepath(ArrayList<ImageDetalis> al_imagepath) {
        this.al_imagepath = al_imagepath;
    }

}
