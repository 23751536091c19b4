/*
 * Writes each value emitted by the snapshot flow of the next word's state into loadedPages, one
 * key past the current page.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal suspend fun WordOfTheDayFragment.loadNextWord(
  nextWordData: WOTDWordState?,
  loadedPages: SnapshotStateMap<Int, WOTDWordState?>,
  pageNum: MutableIntState,
) {
  snapshotFlow { nextWordData }
    .collect {
      // For example, pageNum 4 stores under key 5.
      loadedPages[pageNum.intValue + 1] = it
    }
}
