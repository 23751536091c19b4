/*
 * Turns changes of the pager's current page into date switches by feeding a snapshot flow of that
 * page into a page-change collector.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.wordOfTheDayPageEffect(
    pagerState: PagerState,
    fragment: WordOfTheDayFragment,
    state: State<WordOfTheDayScreenState?>,
    pageNum: MutableIntState,
    isMenuOpened: MutableState<Boolean>,
    wordBankEnabled: Boolean
) {
    // snapshotFlow emits the starting page, then a new value only when it differs from the last
    // one, and this collect suspends until the calling scope is cancelled.
    snapshotFlow(WotdPageNumProvider(pagerState))

        .collect(
            WotdPageChangeCollector(
                fragment = fragment,
                pagerState = pagerState,
                state = state,
                pageNum = pageNum,
                isMenuOpened = isMenuOpened,
                wordBankEnabled = wordBankEnabled
            )
        )
}
