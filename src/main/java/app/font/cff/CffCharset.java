/*
 * Holds the mapping tables of a CFF charset in one of two modes fixed at construction: CID-keyed
 * or Type 1-equivalent. Each put method fills only its own mode's tables and throws
 * IllegalStateException in the other mode. forwardIndex is shared by both modes and maps the
 * second argument back to the first.
 */
package app.font.cff;

import java.util.HashMap;

public abstract class CffCharset {
    public final HashMap codeToNames = new HashMap(250);
    public final HashMap forwardIndex = new HashMap(250);
    public final boolean isCidFont;
    public final HashMap namesToCodes = new HashMap(250);
    public final HashMap type1Codes = new HashMap(250);
    public final HashMap cidCodes = new HashMap();

    public CffCharset(boolean isCidFont) {
        this.isCidFont = isCidFont;
    }

    public final void putCidMapping(int i, int j) {
        if (this.isCidFont) {
            this.forwardIndex.put(j, i);
            this.cidCodes.put(i, j);
            return;
        }
        throw new IllegalStateException("Not a CIDFont");
    }

    public final void putType1Mapping(int i, int j, String str) {
        if (!this.isCidFont) {
            this.forwardIndex.put(j, i);
            this.type1Codes.put(i, j);
            // Names map to j while codeToNames is keyed by i, so the two name maps use different
            // keys; a repeated key overwrites the earlier entry.
            this.namesToCodes.put(str, j);
            this.codeToNames.put(i, str);
            return;
        }
        throw new IllegalStateException("Not a Type 1-equivalent font");
    }

    public final int getGlyphIndex(int i) {
        if (!this.isCidFont) {
            Integer num = (Integer) this.type1Codes.get(i);
            // A code that was never put yields 0 rather than an exception.
            if (num == null) {
                return 0;
            }
            return num.intValue();
        }
        throw new IllegalStateException("Not a Type 1-equivalent font");
    }
}
