/*
 * Sets the shared showDialog state to WBPopupType.MODE_ADD on every invoke, whatever Boolean is
 * passed in.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.compose.runtime.MutableState
import com.telnezo.jp.presentation.screens.wordbank.WBPopupType

internal class WordBankComponentModeAdd(private val showDialog: MutableState<WBPopupType>) :
    Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        showDialog.value = WBPopupType.MODE_ADD
    }
}
