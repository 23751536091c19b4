/*
 * Runs the full-swipe action once the row settles on anchor 2 or -2. Snapshot reads of the swipe
 * state feed a flow that drops repeated values. A filter then passes only ±2 to the action
 * collector.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Because repeats are dropped, resting on 2 fires the action once, but returning to 2 later fires
 * it again.
 */
private suspend fun collectSwipeActions(
    swipeableState: SwipeableState<Int>,
    swipeActions: VocabularyListItemSwipeActions,
    word: VocabularyWord,
    wordBankMode: Boolean,
    scope: CoroutineScope,
    visible: MutableState<Boolean>
) = snapshotFlow(SwipeStateReader(swipeableState))
    .distinctUntilChanged()
    .let { SwipeFilterFlow(it) }
    .collect(
        SwipeActionCollector(
            swipeActions = swipeActions,
            word = word,
            wordBankMode = wordBankMode,
            scope = scope,
            visible = visible,
            swipeableState = swipeableState,
        )
    )
