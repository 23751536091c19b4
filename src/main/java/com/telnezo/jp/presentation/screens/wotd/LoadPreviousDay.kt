/*
 * Previous-day button handler. It takes the shown page's date, moves it back one calendar day and
 * asks the view model to load that date with direction -1, passing on whether word bank data
 * should load too.
 */
package com.telnezo.jp.presentation.screens.wotd

import java.util.Calendar

class LoadPreviousDay(
    private val pageData: WOTDWordState,
    private val fragment: WordOfTheDayFragment,
    private val wordBankEnabled: Boolean
) : () -> Unit {
    override fun invoke() {
        val lastDate = pageData.date
        with(fragment) {
            val calendar = this.calendar
            // The fragment's shared Calendar is reused, so its time is reset from this page's date
            // before the day is subtracted; add carries back across month and year ends.
            calendar.time = lastDate
            calendar.add(
                Calendar.DAY_OF_YEAR,
                -1
            )
            viewModel.loadForDate(
                date = calendar.time,
                timeZone = timeZone,
                alsoLoadWordBank = this@LoadPreviousDay.wordBankEnabled,
                direction = -1
            )
        }
    }
}
