/*
 * Writes each WBPopupType it receives into the shared showDialog state, replacing the previous
 * value.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.compose.runtime.MutableState
import com.telnezo.jp.presentation.screens.wordbank.WBPopupType

internal class WordBankComponentShowDialog(private val showDialog: MutableState<WBPopupType>) :
    Function1<WBPopupType, Unit> {
    override fun invoke(it: WBPopupType) {
        showDialog.value = it
    }
}
