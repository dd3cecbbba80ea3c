/*
 * Stand-in for the support library's RenderScript Element: the pixel format, always 8-bit ARGB
 * here.
 */
package android.support.v8.renderscript;

public class Element {
    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
