/*
 * Turns an index-and-item key function into an index-only one by looking up the item in items.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

internal class IndexedItemKeyFunction(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
