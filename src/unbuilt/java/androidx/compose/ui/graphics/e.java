/*
 * Exposes one transfer curve of a ColorSpace as a DoubleFunction: when a is 0, b applies the
 * space's OETF, and any other value applies the EOTF. The constructor takes any ColorSpace, but b
 * casts to ColorSpace.Rgb on each call, so a non-RGB space fails there with ClassCastException.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class e
        implements DoubleFunction {
    public final int a;
    public final ColorSpace b;

    public e(ColorSpace colorSpace, int i) {
        this.a = i;
        this.b = colorSpace;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double b(double d) {
        switch (this.a) {
            case 0:
                return ((ColorSpace.Rgb) this.b).getOetf().applyAsDouble(d);
            default:
                return ((ColorSpace.Rgb) this.b).getEotf().applyAsDouble(d);
        }
    }
}
