package com.alvinix.king.interfaces;

import com.alvinix.king.models.ImageDetalis;

import java.util.ArrayList;

/**
 * Takes a single String even though the parameter name suggests an object.
 */
public interface updateUserSelectImages {
    public void getUserSelectImages(String imageDetalis);

    public void removeAllSelectImages(ArrayList<ImageDetalis> objectArrayList);

}
