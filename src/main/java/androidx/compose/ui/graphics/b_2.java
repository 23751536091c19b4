/*
 * Static helpers that forward to android.graphics.ColorSpace: they read a color space's lower and
 * upper value bound for component 0, build Rgb transfer parameters, and construct Rgb color spaces
 * from either those parameters or a pair of d operators.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public abstract class b_2 {
    public static float b(ColorSpace colorSpace) {
        return colorSpace.getMinValue(0);
    }

    /**
     * The seven coefficients are passed on in the same a to g order the platform constructor
     * takes.
     */
    public static ColorSpace.Rgb.TransferParameters e(double a, double b, double c, double d, double e, double f, double g) {
        return new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g);
    }

    public static ColorSpace.Rgb h(String name, float[] primaries, float[] whitePoint, ColorSpace.Rgb.TransferParameters transferParameters) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, transferParameters);
    }

    /**
     * The oetf and eotf arguments are d instances, which are DoubleUnaryOperators, so a wrapped
     * Kotlin function can serve as either transfer curve.
     */
    public static ColorSpace.Rgb i(String name, float[] primaries, float[] whitePoint, d oetf, d eotf, float min, float max) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
    }

    public static void m() {
    }

    public static float p(ColorSpace colorSpace) {
        return colorSpace.getMaxValue(0);
    }

    public static void s() {
    }
}
