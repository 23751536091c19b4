/*
 * Maps a list index to a key by applying key to that label.
 */
package com.telnezo.jp.presentation.views.vocabulary

internal class LabelItemKey(private val key: (WBLabelAndSelection) -> Any, private val items: List<WBLabelAndSelection>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val label = items[index]
        return key(label)
    }
}
