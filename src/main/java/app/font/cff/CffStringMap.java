package app.font.cff;

import java.util.HashMap;

public abstract class CffStringMap {
    public final HashMap idToName = new HashMap(250);
    public final HashMap nameToId = new HashMap(250);

    /**
     * Writes both maps so that lookups work by id or by name.
     */
    public final void put(int i, String str) {
        this.idToName.put(i, str);
        this.nameToId.put(str, i);
    }
}
