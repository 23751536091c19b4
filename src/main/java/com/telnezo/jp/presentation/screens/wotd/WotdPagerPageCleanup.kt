/*
 * Scrolls the pager to the tracked page and drops cached pages more than one step from it.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal suspend fun wotdPagerPageCleanup(
    pagerState: PagerState,
    loadedPages: SnapshotStateMap<Int, WOTDWordState>,
    pageNum: MutableIntState
) {
    pagerState.scrollToPage(pageNum.intValue)
    // Keep only the current page and its direct neighbours
    loadedPages.keys.toList().forEach { key ->
        if (key.toInt() > pageNum.intValue + 1 || key.toInt() < pageNum.intValue - 1) {
            // Keys are copied to a list first so removal does not disturb iteration; with pageNum
            // 5, only keys 4, 5 and 6 remain.
            loadedPages.remove(key)
        }
    }
}
