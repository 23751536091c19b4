/*
 * Turns a play-button press on a vocabulary row into a callback with the word's id as a string.
 */
package com.telnezo.jp.presentation.views.vocabulary

import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsVocabulary
import com.telnezo.jp.domain.models.wordbank.WBWordSnapshot

internal class PlayButtonAction(
    private val wordBankMode: Boolean,
    private val word: VocabularyWord,
    private val onPlayButtonPress: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The mode chooses the id source: the word-bank snapshot or the lesson vocabulary.
        if (wordBankMode) {
            // If the chosen source is null, nothing is reported; the dictionary id is converted to
            // String so both modes pass the same type.
            word.wordBankData?.let { snapshot: WBWordSnapshot ->
                onPlayButtonPress(snapshot.dictionaryId.toString())
            }
        } else {
            word.word?.let { vocabulary: LessonDetailsVocabulary ->
                onPlayButtonPress(vocabulary.vocabularyId)
            }
        }
    }
}
