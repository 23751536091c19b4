/*
 * Callable that passes a translation on or off flag straight to the fragment's
 * setTranslationState.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

class SetTranslationStateAction(private val fragment: WordBankWordsFragment) :
    (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.setTranslationState(enabled)
    }
}
