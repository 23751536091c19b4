/*
 * Supplies a list key for a vocabulary word: its dictionary id fetched with true, with the index
 * ignored.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

internal object DictionaryIdKeySelector : (Int, VocabularyWord) -> Any {
    override fun invoke(index: Int, word: VocabularyWord): Any = word.getDictionaryId(true)
}
