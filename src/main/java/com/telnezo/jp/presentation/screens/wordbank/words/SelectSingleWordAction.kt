/*
 * Callable that puts exactly one word into the shared selection state and then opens the
 * vocabulary popup in label mode, so the popup acts on that word alone.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.runtime.MutableState
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

class SelectSingleWordAction(
    private val selectedWords: MutableState<List<VocabularyWord>>,
    private val word: VocabularyWord,
    private val showDialog: MutableState<VocabularyPopupType>
) : () -> Unit {
    override fun invoke() {
        // This replaces the selection rather than adding to it, so any earlier picks are dropped.
        selectedWords.value = listOf(word)
        showDialog.value = VocabularyPopupType.MODE_LABEL
    }
}
