/*
 * Reports a click on a single list item of type T.
 */
package com.telnezo.jp.domain.callbacks;

@Deprecated
public interface ItemListCallback<T> {
    void onClick(T item);
}
