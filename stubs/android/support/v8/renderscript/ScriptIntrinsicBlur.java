/*
 * Stand-in for the support library's ScriptIntrinsicBlur: blurs the input allocation's pixels
 * into the output one with the given radius, which must lie in (0, 25] as on a device. Three
 * box blurs in a row approximate the Gaussian one.
 */
package android.support.v8.renderscript;

public class ScriptIntrinsicBlur {
    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
        if (radius <= 0 || radius > 25) {
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void forEach(Allocation output) {
        int[] pixels = input.pixels.clone();
        int r = Math.max(1, Math.round(radius / 3));
        for (int pass = 0; pass < 3; pass++) {
            pixels = boxBlur(pixels, input.width, input.height, r, true);
            pixels = boxBlur(pixels, input.width, input.height, r, false);
        }
        System.arraycopy(pixels, 0, output.pixels, 0, Math.min(pixels.length, output.pixels.length));
    }

    /** Averages each channel over 2r+1 pixels along rows or along columns. */
    private static int[] boxBlur(int[] in, int width, int height, int r, boolean rows) {
        int[] out = new int[in.length];
        int lines = rows ? height : width, length = rows ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                long a = 0, red = 0, green = 0, blue = 0;
                int count = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = in[rows ? line * width + k : k * width + line];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    green += (p >> 8) & 0xff;
                    blue += p & 0xff;
                    count++;
                }
                out[rows ? line * width + i : i * width + line] = (int) (a / count) << 24
                        | (int) (red / count) << 16 | (int) (green / count) << 8 | (int) (blue / count);
            }
        }
        return out;
    }

    /** Holds nothing native here, so there is nothing to free. */
    public void destroy() {
    }
}
