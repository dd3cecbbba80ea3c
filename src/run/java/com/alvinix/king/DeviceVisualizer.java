package com.alvinix.king;

import android.media.audiofx.Visualizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVisualizer;

/**
 * Stand-in for the device's audio effect engine behind Visualizer: Robolectric's shadow leaves
 * the capture size range null, so this answers what a device's engine does.
 */
@Implements(Visualizer.class)
public class DeviceVisualizer extends ShadowVisualizer {

    @Implementation
    protected static int[] getCaptureSizeRange() {
        return new int[]{128, 1024};
    }
}
