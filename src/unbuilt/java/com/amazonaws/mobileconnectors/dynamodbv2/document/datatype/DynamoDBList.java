/*
 * Declares a type that is both a DynamoDBEntry and a java.util.List of entries. Its List
 * operations all end in throw null, so only equals and hashCode return normally, while the
 * inherited toString hands the object to the shared Gson instance for serialization.
 */
package com.amazonaws.mobileconnectors.dynamodbv2.document.datatype;

import com.google.common.base.Objects;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class DynamoDBList
        extends DynamoDBEntry
        implements List<DynamoDBEntry> {

    @Override
    public final int size() {
        // throw null raises NullPointerException. Every List method here
        // does the same, so the list can never hold or return entries.
        throw null;
    }

    @Override
    public final boolean isEmpty() {
        throw null;
    }

    @Override
    public final boolean contains(Object entry) {
        throw null;
    }

    @Override
    public final Iterator<DynamoDBEntry> iterator() {
        throw null;
    }

    @Override
    public final Object[] toArray() {
        throw null;
    }

    @Override
    public final boolean add(DynamoDBEntry entry) {
        throw null;
    }

    @Override
    public final boolean remove(Object entry) {
        throw null;
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        throw null;
    }

    @Override
    public final boolean addAll(Collection<? extends DynamoDBEntry> collection) {
        throw null;
    }

    @Override
    public final boolean addAll(int index,
            Collection<? extends DynamoDBEntry> collection) {
        throw null;
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        throw null;
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        throw null;
    }

    @Override
    public final void clear() {
        throw null;
    }

    @Override
    public final DynamoDBEntry get(int index) {
        throw null;
    }

    @Override
    public final DynamoDBEntry set(int index, DynamoDBEntry entry) {
        throw null;
    }

    @Override
    public final void add(int index, DynamoDBEntry entry) {
        throw null;
    }

    /**
     * Java picks this overload for a call such as remove(0) with an int argument, and
     * remove(Object) for a boxed Integer, so call sites should keep the argument type they mean.
     */
    @Override
    public final DynamoDBEntry remove(int index) {
        throw null;
    }

    @Override
    public final int indexOf(Object entry) {
        throw null;
    }

    @Override
    public final int lastIndexOf(Object entry) {
        throw null;
    }

    @Override
    public final ListIterator<DynamoDBEntry> listIterator() {
        throw null;
    }

    @Override
    public final ListIterator<DynamoDBEntry> listIterator(int index) {
        throw null;
    }

    @Override
    public final List<DynamoDBEntry> subList(int fromIndex,
            int toIndex) {
        throw null;
    }

    @Override
    public final <T> T[] toArray(T[] array) {
        throw null;
    }

    /**
     * Checks run null, then identity, then exact runtime class, so a subclass instance never
     * equals a DynamoDBList and the reverse holds too.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other == this) {
            return true;
        }
        if (getClass() != other.getClass()) {
            return false;
        }
        DynamoDBList rhs = (DynamoDBList) other;
        // Objects.equal(null, null) returns true, so every pair that passes the class check
        // compares equal.
        return Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode starts at 1 and computes 31 * 1 + 0 for the single null, so every
        // instance hashes to 31, which keeps equal objects at equal hash codes.
        return Arrays.hashCode(new Object[]{null,});
    }
}
