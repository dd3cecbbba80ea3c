/*
 * Callback that receives the current gallery selection as a list of Model_images folders.
 */
package com.alvinix.king.interfaces;

import com.alvinix.king.models.Model_images;

import java.util.ArrayList;

public interface updateGallerySelectImages {
    public void updategGallerySelection(ArrayList<Model_images> imageDetalis);
}
