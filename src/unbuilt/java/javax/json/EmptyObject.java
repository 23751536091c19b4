/*
 * A JSON object with no members: AbstractMap builds size, get and containsKey on the empty entry
 * set, so all of them find nothing, and readResolve swaps deserialized copies for JsonValue.t.
 */
package javax.json;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

final class EmptyObject extends AbstractMap<String, JsonValue> implements JsonObject, Serializable{
    private Object readResolve() {
        return JsonValue.t;
    }
    public EmptyObject() {
    }
    @Override
    public final Set entrySet() {
        return Collections.emptySet();
    }
    @Override
    public final ValueType d() {
        return ValueType.OBJECT;
    }
}
