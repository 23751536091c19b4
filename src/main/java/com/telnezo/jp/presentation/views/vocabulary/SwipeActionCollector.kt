/*
 * Turns a settled full-swipe anchor into the row's full-swipe action. It passes on the row's word,
 * mode, scope, visibility state and swipe state.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class SwipeActionCollector(
    private val swipeActions: VocabularyListItemSwipeActions,
    private val word: VocabularyWord,
    private val wordBankMode: Boolean,
    private val scope: CoroutineScope,
    private val visible: MutableState<Boolean>,
    private val swipeableState: SwipeableState<Int>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Only 2 and -2 act, and other anchors such as 0 are ignored. -2 sets isLeftToRight true,
        // and 2 sets it false.
        if (value == -2 || value == 2) {
            executeFullSwipeAction(
                swipeActions = swipeActions,
                word = word,
                wordBankMode = wordBankMode,
                scope = scope,
                visible = visible,
                swipeableState = swipeableState,
                isLeftToRight = value == -2
            )
        }
    }
}
