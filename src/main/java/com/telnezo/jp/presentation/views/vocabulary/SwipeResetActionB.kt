/*
 * Passes a swipe reset to resetSwipeState with the scope, the visibility and swipeable states, and
 * the item's shouldCollapse flag.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class SwipeResetActionB(
    private val item: VocabularyListItemSwipeAction,
    private val word: VocabularyWord,
    private val wordBankMode: Boolean,
    private val scope: CoroutineScope,
    private val visibleState: MutableState<Boolean>,
    private val swipeableState: SwipeableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // Each call builds a fresh SwipeActionInvokerB from the captured word, mode and item and
        // hands it over as the action to run.
        resetSwipeState(
            scope = scope,
            visibleState = visibleState,
            swipeableState = swipeableState,
            shouldCollapse = item.shouldCollapse,
            action = SwipeActionInvokerB(word, wordBankMode, item),
        )
    }
}
