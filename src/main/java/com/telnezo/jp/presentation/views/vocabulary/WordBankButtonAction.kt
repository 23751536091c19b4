/*
 * Click handler that passes the pressed word's vocabularyId to the supplied callback.
 */
package com.telnezo.jp.presentation.views.vocabulary

internal class WordBankButtonAction(
    private val word: VocabularyWord,
    private val onWordBankButtonPress: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        pressWordBank()
    }

    private fun pressWordBank() {
        // When the inner word is null, the press returns without calling the callback.
        val lessonDetailsVocabulary = word.word ?: return
        onWordBankButtonPress(lessonDetailsVocabulary.vocabularyId)
    }
}
