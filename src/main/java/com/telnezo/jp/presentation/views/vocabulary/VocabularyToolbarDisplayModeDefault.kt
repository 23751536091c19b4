/*
 * Click action that always reports VocabularyDisplayMode.DEFAULT to the supplied display-mode
 * callback.
 */
package com.telnezo.jp.presentation.views.vocabulary

internal class VocabularyToolbarDisplayModeDefault(private val onDisplayModeChange: (VocabularyDisplayMode) -> Unit) : (() -> Unit) {
    override fun invoke() {
        onDisplayModeChange(VocabularyDisplayMode.DEFAULT)
    }
}
