/*
 * Same forwarding as VocabularyToolbarSortingMenuDismiss: calls the wrapped dismiss callback.
 */
package com.telnezo.jp.presentation.views.vocabulary

internal class VocabularyToolbarSortingMenuDismissAlt(private val onSortingMenuDismiss: () -> Unit) : (() -> Unit) {
    override fun invoke() {
        onSortingMenuDismiss()
    }
}
