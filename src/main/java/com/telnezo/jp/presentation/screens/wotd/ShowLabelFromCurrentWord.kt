/*
 * Opens the word bank label popup for the current word. It makes that word the only selection,
 * then switches the popup state to label mode.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.runtime.MutableState
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

class ShowLabelFromCurrentWord(
    private val selectedWords: MutableState<List<VocabularyWord>>,
    private val currentWord: WOTDWordState,
    private val showWBDialog: MutableState<VocabularyPopupType>
) : () -> Unit {
    override fun invoke() {
        // The current word must have a vocabulary word here; otherwise the !! throws.
        selectedWords.value = listOf(
            currentWord.vocabWord!!
        )
        showWBDialog.value = VocabularyPopupType.MODE_LABEL
    }
}
