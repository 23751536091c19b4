package com.telnezo.jp.callbacks;

/**
 * ItemListSelectableCallback is used to notify parent that user select some object (for selectable lists)
 * in addition to normal click on item.
 * See com.telnezo.jp.adapters.WordBankWordListAdapter at usage example.
 */
public interface ItemListSelectableCallback<T> {
    public void onClick(T callback);
    /**
     * pos is the list position; checked is the state after toggling.
     */
    public void onSelect(int pos, boolean checked);
}
