/*
 * Reports a toggle of a vocabulary row's selection by sending the opposite of the captured
 * isSelected flag together with the word's id string.
 */
package com.telnezo.jp.presentation.views.vocabulary

import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsVocabulary
import com.telnezo.jp.domain.models.wordbank.WBWordSnapshot

internal class SelectionChangeAction(
    private val wordBankMode: Boolean,
    private val word: VocabularyWord,
    private val onSelectionChange: (Boolean, String) -> Unit,
    private val isSelected: Boolean,
) : () -> Unit {
    override fun invoke() {
        // isSelected is fixed at construction, so each call on the same instance sends the same
        // toggled value; word-bank mode uses the snapshot's dictionary id as a string.
        if (wordBankMode) {
            word.wordBankData?.let { snapshot: WBWordSnapshot ->
                onSelectionChange(
                    !isSelected,
                    snapshot.dictionaryId.toString(),
                )
            }
        } else {
            // Lesson mode uses vocabularyId directly; a null word or snapshot means no callback at
            // all.
            word.word?.let { vocabulary: LessonDetailsVocabulary ->
                onSelectionChange(
                    !isSelected,
                    vocabulary.vocabularyId,
                )
            }
        }
    }
}
