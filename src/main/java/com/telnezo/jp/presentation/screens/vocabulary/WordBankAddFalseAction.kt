/*
 * Calls onWordBankAdd with false and then closes the menu. Unlike AddLabelAction, the callback
 * runs before the menu state changes.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.runtime.MutableState

class WordBankAddFalseAction(
    private val onWordBankAdd: (Boolean) -> Unit,
    private val menuOpened: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onWordBankAdd(false)
        menuOpened.value = false
    }
}
