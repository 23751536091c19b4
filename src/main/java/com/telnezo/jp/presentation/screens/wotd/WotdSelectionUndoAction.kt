package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.runtime.MutableState
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

/**
 * The action of the snackbar shown after the word of the day was added to the word bank: selects
 * that word again and opens the label dialog for it. A word without vocabulary data selects
 * nothing.
 */
internal class WotdSelectionUndoAction(
    private val selectedWords: MutableState<List<VocabularyWord>>,
    private val currentWord: WOTDWordState,
    private val showWBDialog: MutableState<VocabularyPopupType>,
) : () -> Unit {
    override fun invoke() {
        selectedWords.value = listOfNotNull(currentWord.vocabWord)
        showWBDialog.value = VocabularyPopupType.MODE_LABEL
    }
}
