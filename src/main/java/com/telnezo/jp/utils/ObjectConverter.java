/*
 * Converts a value to a string; implementations may throw any Exception.
 */
package com.telnezo.jp.utils;

public interface ObjectConverter<T> {
    String getString(T obj) throws Exception;
}
