/*
 * Action that forwards a dismiss event unchanged to the wrapped callback.
 */
package com.telnezo.jp.presentation.views.vocabulary

internal class VocabularyToolbarSortingMenuDismiss(private val onSortingMenuDismiss: () -> Unit) : (() -> Unit) {
    override fun invoke() {
        onSortingMenuDismiss()
    }
}
