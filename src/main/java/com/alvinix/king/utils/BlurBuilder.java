package com.alvinix.king.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;

/**
 * Blurs the images.
 */

public class BlurBuilder {

    /**
     * Not read before blur overwrites it, so the initial value has no effect.
     */
    private static float BLUR_RADIUS = 15f;
    private static final float BITMAP_SCALE = 0.6f;

    /**
     * Downscales to 60% before blurring, so the result is smaller than the input: 1000x500 returns
     * 600x300. ScriptIntrinsicBlur accepts radii in (0, 25].
     */
    public static Bitmap blur(Context context, Bitmap image, float bluurRadius) {
        // calculate scaled bitmap size
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        int height = Math.round(image.getHeight() * BITMAP_SCALE);

        /** set blur radius*/
        BLUR_RADIUS = bluurRadius;

        // create scaled bitmap and blurred bitmap
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        // initialize RenderScript and create script intrinsic
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // define 'in' and 'out' allocations
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        // specify blur radius
        intrinsicBlur.setRadius(BLUR_RADIUS);

        // set input
        intrinsicBlur.setInput(tmpIn);

        // perform blur
        intrinsicBlur.forEach(tmpOut);

        // copy blurred bitmap to output
        tmpOut.copyTo(outputBitmap);

        // free the allocations, the script and the RenderScript context
        tmpIn.destroy();
        tmpOut.destroy();
        intrinsicBlur.destroy();
        rs.destroy();

        return outputBitmap;
    }
}
