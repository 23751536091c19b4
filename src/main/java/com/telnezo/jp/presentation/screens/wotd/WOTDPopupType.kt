/*
 * Popup modes; the calendar dialog reports MODE_NONE whenever it closes.
 */
package com.telnezo.jp.presentation.screens.wotd

enum class WOTDPopupType {
    MODE_NONE, MODE_CALENDAR
}
