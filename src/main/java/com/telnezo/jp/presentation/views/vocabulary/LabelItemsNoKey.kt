/*
 * Ignores its argument and returns null for any input.
 */
package com.telnezo.jp.presentation.views.vocabulary

internal object LabelItemsNoKey : (Any) -> Nothing? {
    override fun invoke(p1: Any): Nothing? {
        return null
    }
}
