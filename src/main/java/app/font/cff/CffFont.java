/*
 * Base holder for a parsed CFF font: its name, top dictionary entries kept in insertion order, its
 * charset and its charstring bytes, with a toString that prints all of them.
 */
package app.font.cff;

import java.util.Arrays;
import java.util.LinkedHashMap;

public abstract class CffFont {
    public CffCharset charset;
    public byte[][] charStrings;
    public String name;
    public final LinkedHashMap topDict = new LinkedHashMap();

    public final void putTopDictEntry(Object value, String key) {
        // Null values are skipped, so topDict never holds null; an existing key is replaced.
        if (value != null) {
            this.topDict.put(key, value);
        }
    }

    @Override
    public final String toString() {
        // deepToString prints the contents of each byte array rather than its identity.
        return getClass().getSimpleName() + "[name=" + this.name + ", topDict=" + this.topDict + ", charset=" + this.charset + ", charStrings=" + Arrays.deepToString(this.charStrings) + "]";
    }
}
