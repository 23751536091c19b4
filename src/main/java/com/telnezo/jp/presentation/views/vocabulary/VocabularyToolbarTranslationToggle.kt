/*
 * Click action that requests the inverse of the flag captured at construction, so true becomes
 * false.
 */
package com.telnezo.jp.presentation.views.vocabulary

internal class VocabularyToolbarTranslationToggle(private val onTranslationStateChange: (Boolean) -> Unit, private val translationEnabled: Boolean) : (() -> Unit) {
    override fun invoke() {
        onTranslationStateChange(!translationEnabled)
    }
}
