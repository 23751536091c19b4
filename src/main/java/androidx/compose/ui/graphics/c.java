package androidx.compose.ui.graphics;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.StaticLayout;

import java.io.File;
import java.io.FileDescriptor;

public abstract class c {
    public static Typeface.Builder d(AssetManager assetManager, String path) {
        Typeface.Builder builder;
        builder = new Typeface.Builder(assetManager, path);
        return builder;
    }

    public static Typeface.Builder f(File file) {
        Typeface.Builder builder;
        builder = new Typeface.Builder(file);
        return builder;
    }

    public static Typeface.Builder g(FileDescriptor fileDescriptor) {
        Typeface.Builder builder;
        builder = new Typeface.Builder(fileDescriptor);
        return builder;
    }

    public static void n() {
    }

    public static void p(android.graphics.Paint paint, String settings) {
        // The platform's boolean result is dropped, so callers cannot tell whether the settings
        // took effect.
        paint.setFontVariationSettings(settings);
    }

    public static void q(StaticLayout.Builder builder, int i) {
        // i is passed through unchecked, so it must be one of the platform's justification mode
        // constants.
        builder.setJustificationMode(i);
    }
}
