/*
 * Callback contract for picking videos: a selection carries the list position, the two unselect
 * calls and bulk removal pass videoDetalis entries, and the cut hook passes two strings.
 */
package com.alvinix.king.interfaces;

import com.alvinix.king.models.videoDetalis;

import java.util.ArrayList;

public interface OnVidoeSelectListner {
    public void onVideoSelect(videoDetalis videoDetalis, int position);

    public void onVideoUnSelect(videoDetalis videoDetalis);

    public void onUserVideoUnSelect(videoDetalis videoDetalis);

    public void onAllVideoRemove(ArrayList<videoDetalis> videoDetalisArrayList);

    public void onVideoSelectForCut(String s,String outputPath);

}
