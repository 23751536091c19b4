/*
 * Adapts a per-label content type function to the index-based form used with items.
 */
package com.telnezo.jp.presentation.views.vocabulary

internal class LabelItemContentType(private val contentType: (WBLabelAndSelection) -> Any?, private val items: List<WBLabelAndSelection>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val label = items[index]
        return contentType(label)
    }
}
