/*
 * Stand-in for the support library's RenderScript Allocation: a copy of a bitmap's pixels that the
 * blur script reads or writes, copied back into a bitmap by copyTo.
 */
package android.support.v8.renderscript;

import android.graphics.Bitmap;

public class Allocation {
    final int width, height;
    final int[] pixels;

    private Allocation(Bitmap bitmap) {
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
        return new Allocation(bitmap);
    }

    public void copyTo(Bitmap bitmap) {
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /** Holds nothing native here, so there is nothing to free. */
    public void destroy() {
    }
}
