/*
 * Stand-in for the photofilters library's Filter (not served by a registry): a named operation on
 * each pixel of a bitmap. A new Filter changes nothing.
 */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public class Filter {
    private String name;
    private final int red, green, blue;
    private final boolean gray;

    public Filter() {
        this(null, 0, 0, 0, false);
    }

    /** Adds these amounts to the channels, after turning the pixel gray if asked. */
    public Filter(String name, int red, int green, int blue, boolean gray) {
        this.name = name;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.gray = gray;
    }

    public String getName() {
        return name;
    }

    public Bitmap processFilter(Bitmap image) {
        Bitmap out = image.copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[out.getWidth() * out.getHeight()];
        out.getPixels(pixels, 0, out.getWidth(), 0, 0, out.getWidth(), out.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            int r = (pixels[i] >> 16) & 0xff, g = (pixels[i] >> 8) & 0xff, b = pixels[i] & 0xff;
            if (gray) {
                r = g = b = (r * 30 + g * 59 + b * 11) / 100;
            }
            pixels[i] = (pixels[i] & 0xff000000) | clamp(r + red) << 16 | clamp(g + green) << 8 | clamp(b + blue);
        }
        out.setPixels(pixels, 0, out.getWidth(), 0, 0, out.getWidth(), out.getHeight());
        return out;
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
