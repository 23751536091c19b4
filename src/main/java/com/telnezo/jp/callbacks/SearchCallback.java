/*
 * Lets a search view pass query text to its owner and end the search.
 */
package com.telnezo.jp.callbacks;

public interface SearchCallback {
    public void search(String text);
    public void stopSearch();
}
