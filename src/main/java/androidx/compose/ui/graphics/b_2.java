package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public abstract class b_2 {
    public static float b(ColorSpace colorSpace) {
        float min;
        // Only component 0 is read; the ranges of the other components are ignored.
        min = colorSpace.getMinValue(0);
        return min;
    }

    public static ColorSpace.Rgb.TransferParameters e(double a, double b, double c, double d, double e, double f, double g) {
        ColorSpace.Rgb.TransferParameters transferParameters;
        transferParameters = new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g);
        return transferParameters;
    }

    public static ColorSpace.Rgb h(String name, float[] primaries, float[] whitePoint, ColorSpace.Rgb.TransferParameters transferParameters) {
        ColorSpace.Rgb rgb;
        rgb = new ColorSpace.Rgb(name, primaries, whitePoint, transferParameters);
        return rgb;
    }

    /**
     * oetf and eotf are d adapters, so each wrapped Kotlin function must return a Number, or
     * applyAsDouble throws ClassCastException.
     */
    public static ColorSpace.Rgb i(String name, float[] primaries, float[] whitePoint, d oetf, d eotf, float min, float max) {
        ColorSpace.Rgb rgb;
        rgb = new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
        return rgb;
    }

    public static void m() {
    }

    public static float p(ColorSpace colorSpace) {
        float max;
        // Only component 0 is read, mirroring b above.
        max = colorSpace.getMaxValue(0);
        return max;
    }

    public static void s() {
    }
}
