/*
 * Receives a search query string, and a signal to stop searching.
 */
package com.telnezo.jp.domain.callbacks

interface SearchCallback {
    fun search(stringForSearch: String)
    fun stopSearch()
}
