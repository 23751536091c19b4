/*
 * Computes a page count from the current page's entry in loadedPages: 65535 for a word dated other
 * than today, otherwise pageNum plus one.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class WordOfTheDayPagerPage(
  private val loadedPages: SnapshotStateMap<Int, WOTDWordState?>,
  private val pageNum: MutableIntState,
  private val fragment: WordOfTheDayFragment
) : () -> Int {

  override fun invoke(): Int {
    val date = loadedPages[pageNum.intValue]?.date
    // A large page count while the shown word is not today's
    return if (date != null && !fragment.isDateToday(date)) {
      65535
    } else {
      // A missing entry or a null state also lands here; for example, page 3 yields 4.
      pageNum.intValue + 1
    }
  }
}
