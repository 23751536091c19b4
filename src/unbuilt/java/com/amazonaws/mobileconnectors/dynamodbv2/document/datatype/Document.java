/*
 * Declares a type that is both a DynamoDBEntry and a Map from attribute names to entries. Every
 * Map operation ends in throw null, which raises NullPointerException, so none of them store or
 * return data; only equals and hashCode complete normally.
 */
package com.amazonaws.mobileconnectors.dynamodbv2.document.datatype;

import com.google.common.base.Objects;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class Document
        extends DynamoDBEntry
        implements Map<String, DynamoDBEntry> {

    @Override
    public final DynamoDBEntry put(String attributeName, DynamoDBEntry attributeValue) {
        throw null;
    }

    @Override
    public final int size() {
        throw null;
    }

    @Override
    public final boolean isEmpty() {
        throw null;
    }

    @Override
    public final boolean containsKey(Object key) {
        throw null;
    }

    @Override
    public final boolean containsValue(Object value) {
        throw null;
    }

    @Override
    public final Set<String> keySet() {
        throw null;
    }

    @Override
    public final Collection<DynamoDBEntry> values() {
        throw null;
    }

    @Override
    public final Set<Entry<String, DynamoDBEntry>> entrySet() {
        throw null;
    }

    @Override
    public final void putAll(Map<? extends String, ? extends DynamoDBEntry> m) {
        throw null;
    }

    @Override
    public final void clear() {
        throw null;
    }

    @Override
    public final DynamoDBEntry get(Object key) {
        throw null;
    }

    @Override
    public final DynamoDBEntry remove(Object key) {
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other == this) {
            return true;
        }
        // Exact runtime class comparison means a subclass instance never equals a Document.
        if (getClass() != other.getClass()) {
            return false;
        }
        Document rhs = (Document) other;
        // Objects.equal(null, null) is true, so any two objects of the same class reach true here.
        return Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode starts at 1 and computes 31 * 1 + 0 for the single null, so every
        // instance hashes to 31, in step with equals.
        return Arrays.hashCode(new Object[]{null,});
    }
}
