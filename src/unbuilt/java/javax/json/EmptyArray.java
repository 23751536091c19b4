/*
 * A JSON array that can hold nothing: size is 0, every get throws IndexOutOfBoundsException, and
 * d() reports ARRAY.
 */
package javax.json;

import com.google.android.gms.internal.cast.b_2;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

final class EmptyArray extends AbstractList implements JsonArray, Serializable, RandomAccess {
    public EmptyArray() {}

    /**
     * Deserialization hands back JsonValue.u in place of the copy just read.
     */
    private Object readResolve() {
        return JsonValue.u;
    }

    @Override
    public final Object get(int i) {
        throw new IndexOutOfBoundsException(b_2.k("Index: ", i));
    }

    @Override
    public final int size() {
        return 0;
    }
    @Override
    public final ValueType d() {
        return ValueType.ARRAY;
    }
}
