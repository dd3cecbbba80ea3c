/*
 * Stand-in for the support library's RenderScript (android.support.v8.renderscript is not served
 * by a registry): the context that the blur script and its allocations belong to.
 */
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {
    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    /** Holds nothing native here, so there is nothing to free. */
    public void destroy() {
    }
}
