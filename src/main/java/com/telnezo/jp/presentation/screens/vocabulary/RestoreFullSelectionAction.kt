/*
 * AddToWordBankAction uses this as its snackbar action. It sets the selection back to the
 * fullSelection list captured at construction and returns the popup to MODE_LABEL.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.runtime.MutableState
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

internal class RestoreFullSelectionAction(
    private val selectedWords: MutableState<List<VocabularyWord>>,
    private val fullSelection: List<VocabularyWord>,
    private val showDialog: MutableState<VocabularyPopupType>,
) : () -> Unit {
    override fun invoke() {
        selectedWords.value = fullSelection
        showDialog.value = VocabularyPopupType.MODE_LABEL
    }
}
