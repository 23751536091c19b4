/*
 * Watches a swipe row's interaction stream and, for each drag start, reports the row's dictionary
 * id and its settled anchor.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.SwipeableState

/**
 * The anchor is read when the drag starts, so it is the value from before this drag moves the row.
 */
private suspend fun collectDragStarts(
    interactionSource: MutableInteractionSource,
    onSwipeStateChange: (Int, Int) -> Unit,
    word: VocabularyWord,
    wordBankMode: Boolean,
    swipeableState: SwipeableState<Int>
) = interactionSource
    .interactions
    .collect(
        DragStartCollector(
            onSwipeStateChange = onSwipeStateChange,
            word = word,
            wordBankMode = wordBankMode,
            swipeableState = swipeableState,
        )
    )
