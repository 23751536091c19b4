/*
 * Immutable state for the word list of one word-bank label: every operation returns a modified
 * copy instead of mutating. Selection is handled by select, selectAll and clearSelection, which
 * keep each word's isSelected flag in step with isSelectAll. When isSelectAll is true, the next
 * selectAll call selects every word. deleteWords drops words by dictionary id.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseState
import com.telnezo.jp.domain.models.wordbank.WBLabelSnapshot
import com.telnezo.jp.domain.models.wordbank.WBWord
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayMode
import com.telnezo.jp.presentation.views.vocabulary.VocabularySortingMode
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

data class WBWordsScreenState(
    val label: WBLabelSnapshot,
    val words: List<VocabularyWord>,
    val mode: Int = 0,
    val editableLabelTitle: Boolean = true,
    val isSelectAll: Boolean = true,
    val isPlaying: Boolean = false,
    val currentShortUrlPlaying: String = "",
    val displayMode: VocabularyDisplayMode = VocabularyDisplayMode.DEFAULT,
    val sortingMode: VocabularySortingMode = VocabularySortingMode.DEFAULT,
    val translationEnabled: Boolean = false
) : BaseState() {

    class LabelNameExistsEvent(val name: String? = null) : BaseEvent()
    class ForbiddenLabelNameEvent(val name: String? = null) : BaseEvent()
    object ErrorWhileUpdatingLabelName : Exception()

    /**
     * isSelectAll goes back to true because no word stays selected.
     */
    fun clearSelection(): WBWordsScreenState {
        val newWords = words.map { word -> word.copy(isSelected = false) }
        return copy(words = newWords, isSelectAll = true)
    }

    val selected: List<VocabularyWord>
        get() = words.filter { word -> word.isSelected }

    /**
     * indexOf uses data-class equality, so the word passed in must match an entry's current fields
     * exactly. If it doesn't, nothing toggles, but isSelectAll is still recomputed.
     */
    fun select(word: VocabularyWord): WBWordsScreenState {
        val newWords = words.toMutableList()
        val wordIndex = newWords.indexOf(word)
        if (wordIndex >= 0) newWords[wordIndex] = word.copy(isSelected = !word.isSelected)
        return copy(words = newWords, isSelectAll = calculateIsSelectAll(newWords))
    }

    /**
     * Works as a toggle: with isSelectAll true, every word becomes selected and the flag flips to
     * false, so the next call deselects every word.
     */
    fun selectAll(): WBWordsScreenState {
        val newWords = words.map { word -> word.copy(isSelected = isSelectAll) }
        return copy(words = newWords, isSelectAll = !isSelectAll)
    }

    // True while at least one word is still unselected, i.e. "select all" remains available
    private fun calculateIsSelectAll(labels: List<VocabularyWord>) = labels.any { !it.isSelected }

    /**
     * Words are matched through wordBankData's dictionaryId. isSelectAll is left as it was, even
     * if the removed words were the only unselected ones.
     */
    fun deleteWords(wordsToDelete: List<WBWord>): WBWordsScreenState {
        val deleteDictionaryIds = wordsToDelete.map { it.dictionaryId }
        val newWords = words.toMutableList()
        newWords.removeAll { it.wordBankData?.dictionaryId in deleteDictionaryIds }
        return copy(words = newWords)
    }
}
