/*
 * Callback that reports one chosen image path, or hands over the selected ImageDetalis list when
 * all are removed.
 */
package com.alvinix.king.interfaces;

import com.alvinix.king.models.ImageDetalis;

import java.util.ArrayList;

public interface updateUserSelectImages {
    public void getUserSelectImages(String imagePath);

    public void removeAllSelectImages(ArrayList<ImageDetalis> selectedImages);

}
