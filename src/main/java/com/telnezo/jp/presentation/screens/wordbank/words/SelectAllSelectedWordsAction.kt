/*
 * Callable that switches the vocabulary popup to label mode and fills the shared selection state
 * with every flagged word from the captured list.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.runtime.MutableState
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

class SelectAllSelectedWordsAction(
    private val showDialog: MutableState<VocabularyPopupType>,
    private val selectedWords: MutableState<List<VocabularyWord>>,
    private val itemList: List<VocabularyWord>
) : () -> Unit {
    override fun invoke() {
        showDialog.value = VocabularyPopupType.MODE_LABEL
        // If no word is flagged, an empty list is stored and the popup still opens in label mode.
        selectedWords.value = itemList.filter { it.isSelected }
    }
}
