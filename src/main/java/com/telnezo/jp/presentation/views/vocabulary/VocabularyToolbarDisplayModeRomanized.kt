/*
 * Click action that always reports VocabularyDisplayMode.ROMANIZED to the supplied display-mode
 * callback.
 */
package com.telnezo.jp.presentation.views.vocabulary

internal class VocabularyToolbarDisplayModeRomanized(private val onDisplayModeChange: (VocabularyDisplayMode) -> Unit) : (() -> Unit) {
    override fun invoke() {
        onDisplayModeChange(VocabularyDisplayMode.ROMANIZED)
    }
}
