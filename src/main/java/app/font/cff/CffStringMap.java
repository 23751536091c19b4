/*
 * Two-way map between integer ids and names; put writes both directions at once, so each lookup
 * finds the same pair.
 */
package app.font.cff;

import java.util.HashMap;

public abstract class CffStringMap {
    public final HashMap idToName = new HashMap(250);
    public final HashMap nameToId = new HashMap(250);

    public final void put(int id, String name) {
        this.idToName.put(id, name);
        this.nameToId.put(name, id);
    }
}
