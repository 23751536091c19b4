/*
 * Date-header handler that sets the shared word-of-the-day popup state to calendar mode.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.runtime.MutableState

class ShowCalendarPopup(
    private val showWOTDDialog: MutableState<WOTDPopupType>
) : () -> Unit {
    override fun invoke() {
        showWOTDDialog.value = WOTDPopupType.MODE_CALENDAR
    }
}
