/*
 * Looks up the word's dictionary id for the given mode and passes it to the swipe item's action,
 * unless the lookup gives the -1 marker.
 */
package com.telnezo.jp.presentation.views.vocabulary

internal class SwipeActionInvokerB(
    private val word: VocabularyWord,
    private val wordBankMode: Boolean,
    private val item: VocabularyListItemSwipeAction,
) : () -> Unit {
    override fun invoke() {
        val wordMatchResult: Int = word.getDictionaryId(wordBankMode)

        // -1 marks a word without a dictionary id
        if (wordMatchResult != -1) {
            item.action(wordMatchResult)
        }
    }
}
