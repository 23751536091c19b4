/*
 * Returns the popup to MODE_LABEL and sets selectedWords to a new list of the words in wordList
 * flagged isSelected. An empty wordList, or one with none flagged, gives an empty list.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.runtime.MutableState
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import kotlin.jvm.functions.Function0

internal class ClearSelectionAction(
    private val showDialog: MutableState<VocabularyPopupType>,
    private val selectedWords: MutableState<List<VocabularyWord>>,
    private val wordList: List<VocabularyWord>,
) : Function0<Unit> {

    override fun invoke() {
        showDialog.value = VocabularyPopupType.MODE_LABEL
        selectedWords.value = wordList.filter { it.isSelected }
    }
}
