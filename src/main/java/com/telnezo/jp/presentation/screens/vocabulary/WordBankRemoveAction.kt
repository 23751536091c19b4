/*
 * Runs onWordBankRemove first and then sets menuOpened to false. If the callback throws, the menu
 * stays open.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.runtime.MutableState

class WordBankRemoveAction(
    private val onWordBankRemove: () -> Unit,
    private val menuOpened: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onWordBankRemove()
        menuOpened.value = false
    }
}
