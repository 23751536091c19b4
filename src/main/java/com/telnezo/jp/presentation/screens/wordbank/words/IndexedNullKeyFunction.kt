/*
 * Returns null for every index, but first reads items[index], so an out-of-range index throws.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

internal class IndexedNullKeyFunction(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
