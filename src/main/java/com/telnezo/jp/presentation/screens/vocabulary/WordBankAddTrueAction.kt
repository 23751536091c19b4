/*
 * Passes true to onWordBankAdd, otherwise matching WordBankAddFalseAction. The callback still runs
 * before menuOpened is set to false.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.runtime.MutableState

class WordBankAddTrueAction(
    private val onWordBankAdd: (Boolean) -> Unit,
    private val menuOpened: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onWordBankAdd(true)
        menuOpened.value = false
    }
}
