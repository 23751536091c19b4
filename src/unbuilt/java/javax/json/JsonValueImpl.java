/*
 * A JSON value described only by its ValueType, from which its equality, hash code and text all
 * derive.
 */
package javax.json;

import java.io.Serializable;

final class JsonValueImpl implements JsonValue, Serializable {
    public final ValueType valueType;

    public JsonValueImpl(ValueType valueType) {
        this.valueType = valueType;
    }

    @Override
    public final ValueType d() {
        return valueType;
    }



    @Override
    public final boolean equals(Object object) {
        if(this == object)    return true;
        
        // Any JsonValue that reports the same type through d() compares equal, whatever its class.
        if(object instanceof JsonValue) {
            final JsonValue.ValueType type = ((JsonValue) object).d();
            return valueType.equals(type);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return(valueType.hashCode());
    }

    @Override
    public final String toString() {
        // ValueType.ARRAY, for example, prints as "array".
        return valueType.name().toLowerCase();
    }
}
