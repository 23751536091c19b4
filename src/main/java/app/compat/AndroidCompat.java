/*
 * Static one-line wrappers around Android framework calls and StringJoiner, each forwarding its
 * arguments to a single constructor or method; they share no state and need no call order.
 */
package app.compat;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.LocaleList;
import android.text.style.LocaleSpan;
import android.view.PointerIcon;

import java.util.Locale;
import java.util.StringJoiner;

public abstract class AndroidCompat {
    public static void addToJoiner(StringJoiner stringJoiner, String str) {
        stringJoiner.add(str);
    }

    public static StringJoiner createOneOfJoiner() {
        // Adding "a" then "b" yields "(one of: a, b)"; with nothing added, toString gives just the
        // prefix and suffix, "(one of: )".
        return new StringJoiner(", ", "(one of: ", ")");
    }

    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }

    public static LocaleSpan createLocaleSpan(LocaleList localeList) {
        return new LocaleSpan(localeList);
    }

    public static PointerIcon getSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_DEFAULT);
    }

    public static boolean isLocaleListEqual(Object other, LocaleList localeList) {
        // Equality is asked of localeList, so other may be null (the result is then false), but
        // localeList itself must not be.
        return localeList.equals(other);
    }

    public static void unsubscribeBrowser(MediaBrowser mediaBrowser, String parentId) {
        mediaBrowser.unsubscribe(parentId);
    }
}
