/*
 * Reports a click on a list item, or a position's selection change.
 */
package com.telnezo.jp.domain.callbacks;

public interface ItemListSelectableCallback<T> {
    void onClick(T item);

    void onSelect(int pos, boolean selected);
}
