package com.telnezo.jp.callbacks;

/**
 * ItemListCallback is used to notify parent that user select some object
 */
public interface ItemListCallback<T> {
    /**
     * Receives the chosen object itself, not its position.
     */
    public void onClick(T callback);
}
