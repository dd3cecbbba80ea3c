package com.alvinix.king.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.RequiresApi;

/**
 * Same steps as BlurBuilder, but uses framework RenderScript with a fixed radius of 10 and a 40%
 * downscale.
 */
public class Blurbuilder1 {

    private static final float BITMAP_SCALE = 0.4f;
    /**
     * Must stay within (0, 25], the range ScriptIntrinsicBlur accepts.
     */
    private static final float BLUR_RADIUS = 10f;

    /**
     * Framework ScriptIntrinsicBlur requires API 17, hence the annotation. A 1000x500 input
     * returns 400x200.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blur(Context context, Bitmap image) {
        // calculate scaled bitmap size
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        int height = Math.round(image.getHeight() * BITMAP_SCALE);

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
