/*
 * A no-argument action that opens the label-delete popup by writing MODE_LABEL_DELETE into the
 * shared dialog state, which the popup handler later reads.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.runtime.MutableState

import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType

internal class WordBankWordsDeleteLabelAction(private val showDialog: MutableState<VocabularyPopupType?>) : () -> Unit {
    override fun invoke() {
        showDialog.value = VocabularyPopupType.MODE_LABEL_DELETE
    }
}
