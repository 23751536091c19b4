/*
 * Logs the new word's dictionary id, then writes each value emitted by the snapshot flow into
 * loadedPages under the current page.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.telnezo.jp.utils.Log

internal suspend fun WordOfTheDayFragment.loadCurrentWord(
  currentWordData: WOTDWordState?,
  loadedPages: SnapshotStateMap<Int, WOTDWordState?>,
  pageNum: MutableIntState,
) {
  // If any link in the chain is null, the log line shows null.
  Log.log("WordOfTheDayFragment: new current word is ${currentWordData?.word?.word?.dictionaryId}")
  snapshotFlow { currentWordData }
    .collect {
      // pageNum is read on every emission.
      loadedPages[pageNum.intValue] = it
    }
}
