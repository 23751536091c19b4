/*
 * Action that forwards an open request unchanged to the wrapped callback.
 */
package com.telnezo.jp.presentation.views.vocabulary

internal class VocabularyToolbarSortingMenuOpen(private val onSortingMenuOpen: () -> Unit) : (() -> Unit) {
    override fun invoke() {
        onSortingMenuOpen()
    }
}
