/*
 * Callable that, given a dictionary id, selects each word in the captured list whose id matches
 * and opens the vocabulary popup in label mode.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.runtime.MutableState
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

class SelectWordsByLabelAction(
    private val selectedWords: MutableState<List<VocabularyWord>>,
    private val itemList: List<VocabularyWord>,
    private val showDialog: MutableState<VocabularyPopupType>
) : (Int) -> Unit {
    override fun invoke(dictionaryId: Int) {
        // Words match when getDictionaryId(true) equals the argument. If no word matches, the
        // selection becomes an empty list.
        selectedWords.value = itemList.filter { it.getDictionaryId(true) == dictionaryId }
        showDialog.value = VocabularyPopupType.MODE_LABEL
    }
}
