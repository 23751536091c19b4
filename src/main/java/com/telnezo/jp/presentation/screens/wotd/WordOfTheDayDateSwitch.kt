/*
 * Logs the requested date and stores it as initialDate; a null date leaves initialDate unchanged.
 */
package com.telnezo.jp.presentation.screens.wotd

import com.telnezo.jp.utils.Log

import java.util.Date

internal fun WordOfTheDayFragment.switchToDate(currentDate: Date?) {
  Log.log("WordOfTheDayFragment: switching to date: $currentDate")
  currentDate?.let { initialDate = it }
}
