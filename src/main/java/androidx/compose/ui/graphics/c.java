/*
 * Static helpers that forward to Typeface.Builder constructors (asset path, File or
 * FileDescriptor), set font variation settings on a Paint, and set a StaticLayout.Builder's
 * justification mode.
 */
package androidx.compose.ui.graphics;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.StaticLayout;

import java.io.File;
import java.io.FileDescriptor;

public abstract class c {
    public static Typeface.Builder d(AssetManager assetManager, String path) {
        return new Typeface.Builder(assetManager, path);
    }

    public static Typeface.Builder f(File file) {
        return new Typeface.Builder(file);
    }

    public static Typeface.Builder g(FileDescriptor fileDescriptor) {
        return new Typeface.Builder(fileDescriptor);
    }

    public static void n() {
    }

    public static void p(android.graphics.Paint paint, String settings) {
        paint.setFontVariationSettings(settings);
    }

    /**
     * i goes to the platform unchanged as the justification mode constant; no range check is done
     * here.
     */
    public static void q(StaticLayout.Builder builder, int i) {
        builder.setJustificationMode(i);
    }
}
