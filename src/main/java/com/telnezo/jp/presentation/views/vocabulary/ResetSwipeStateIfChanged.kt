/*
 * Closes this row's swipe when a different row is the one recorded as swiped.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

private suspend fun resetSwipeStateIfChanged(
    currentIdSwiped: Int,
    word: VocabularyWord,
    wordBankMode: Boolean,
    scope: CoroutineScope,
    visible: MutableState<Boolean>,
    swipeableState: SwipeableState<Int>
) {
    // The value -1 never resets. For example, 7 on a row with id 3 resets, while 3 or -1 leaves
    // it.
    if (currentIdSwiped != -1 && currentIdSwiped != word.getDictionaryId(wordBankMode)) {
        resetSwipeState(scope, visible, swipeableState)
    }
}
