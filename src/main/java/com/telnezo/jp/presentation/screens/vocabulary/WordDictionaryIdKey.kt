/*
 * Key selector for list items. It ignores the index and returns getDictionaryId(false), so words
 * with equal dictionary IDs get equal keys.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

object WordDictionaryIdKey : (Int, VocabularyWord) -> Any {
    override fun invoke(
        index: Int,
        word: VocabularyWord
    ): Any {
        return word.getDictionaryId(false)
    }
}
