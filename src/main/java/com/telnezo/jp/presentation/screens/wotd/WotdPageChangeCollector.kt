/*
 * Reacts to each page the pager reaches by loading the neighbouring date when that page is one
 * step from pageNum, or by snapping the pager back when the fragment has flagged a reset. pageNum
 * is the page whose date is shown, so each date switch requests the load and then moves pageNum by
 * exactly one, keeping it level with the pager.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telnezo.jp.utils.Log
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector

internal class WotdPageChangeCollector(
    private val fragment: WordOfTheDayFragment,
    private val pagerState: PagerState,
    private val state: State<WordOfTheDayScreenState?>,
    private val pageNum: MutableIntState,
    private val isMenuOpened: MutableState<Boolean>,
    private val wordBankEnabled: Boolean
) : FlowCollector<Int> {

    /**
     * Only a page exactly one away from pageNum causes a load; a return to pageNum itself or a
     * jump of two or more pages does nothing beyond the log.
     */
    override suspend fun emit(value: Int) {
        val currentPage = value
        Log.log(
            "WordOfTheDayFragment: " +
                    "pageNum = ${pageNum.intValue}, " +
                    "currentPage = $currentPage"
        )

        // A pending reset wins over any date switch: the page just reached loads nothing and the
        // pager returns to pageNum.
        if (fragment.needPageReset) {
            // Snap the pager back to the tracked page instead of switching dates
            pagerState.scrollToPage(pageNum.intValue)
            fragment.needPageReset = false
        } else if (currentPage == pageNum.intValue - 1) {
            isMenuOpened.value = false
            Log.log("WordOfTheDayFragment: switching to previous date")
            // With no state or no date yet, nothing loads and pageNum is left unchanged.
            state.value?.date?.let { currentDate ->
                val calendar = fragment.calendar
                calendar.time = currentDate
                // The shared calendar is first set to the shown date, so the step is relative to
                // it; DAY_OF_YEAR also rolls across month and year ends, for example March 1 steps
                // back to the last day of February.
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                fragment.viewModel.loadForDate(
                    calendar.time,
                    fragment.timeZone,
                    wordBankEnabled,
                    -1
                )
                // With pageNum 5 and a swipe to page 4, the previous day loads and pageNum becomes
                // 4, so a later swipe to 3 steps back again.
                pageNum.intValue--
            }
        } else if (currentPage == pageNum.intValue + 1) {
            isMenuOpened.value = false
            Log.log("WordOfTheDayFragment: switching to next date")
            state.value?.date?.let { currentDate ->
                val calendar = fragment.calendar
                calendar.time = currentDate
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                fragment.viewModel.loadForDate(
                    calendar.time,
                    fragment.timeZone,
                    wordBankEnabled,
                    1
                )
                pageNum.intValue++
            }
        }
    }
}
