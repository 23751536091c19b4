/*
 * Opens the label-edit popup by writing MODE_LABEL_EDIT into the shared dialog state that the
 * popup handler also reads.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.runtime.MutableState

import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType

internal class WordBankWordsEditLabelAction(private val showDialog: MutableState<VocabularyPopupType?>) : () -> Unit {
    override fun invoke() {
        showDialog.value = VocabularyPopupType.MODE_LABEL_EDIT
    }
}
