/*
 * Writes each value emitted by the snapshot flow of the previous word's state into loadedPages,
 * one key before the current page.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal suspend fun WordOfTheDayFragment.loadPreviousWord(
  prevWordData: WOTDWordState?,
  loadedPages: SnapshotStateMap<Int, WOTDWordState?>,
  pageNum: MutableIntState,
) {
  snapshotFlow { prevWordData }
    .collect {
      // For example, pageNum 4 stores under key 3.
      loadedPages[pageNum.intValue - 1] = it
    }
}
