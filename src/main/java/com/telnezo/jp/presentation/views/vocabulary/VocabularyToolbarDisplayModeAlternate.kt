/*
 * Click action that always reports VocabularyDisplayMode.ALTERNATE to the supplied display-mode
 * callback.
 */
package com.telnezo.jp.presentation.views.vocabulary

internal class VocabularyToolbarDisplayModeAlternate(private val onDisplayModeChange: (VocabularyDisplayMode) -> Unit) : (() -> Unit) {
    override fun invoke() {
        onDisplayModeChange(VocabularyDisplayMode.ALTERNATE)
    }
}
