/*
 * Shows a modal month calendar that opens on the month of selectedDate and lets the user step back
 * and forward one month at a time. When a day is picked, it passes that date to onDateSelect and
 * then closes itself by reporting MODE_NONE. Month and year are kept in remembered state so the
 * calendar redraws on each step. A Calendar object does the month arithmetic, so stepping past a
 * year boundary also changes the year.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.telnezo.jp.R
import com.telnezo.jp.presentation.views.ClickCalendar
import java.util.Calendar
import java.util.Date

@Composable
fun WordOfTheDayCalendarDialog(
    selectedDate: Date,
    setShowDialog: (WOTDPopupType) -> Unit,
    onDateSelect: (Date) -> Unit = {}
) {
    // Dismissing the dialog without picking a day also reports MODE_NONE, so the caller must hide
    // the dialog whenever it gets that value.
    Dialog(onDismissRequest = { setShowDialog(WOTDPopupType.MODE_NONE) }, content = {
        val today = Calendar.getInstance()
        today.time = selectedDate
        val selectedMonth = remember { mutableStateOf(today.get(Calendar.MONTH) + 1) }
        val selectedYear = remember { mutableStateOf(today.get(Calendar.YEAR)) }

        Surface(
            shape = RoundedCornerShape(12.dp),
            color = colorResource(R.color.card_little_dark)
        ) {
            Box(modifier = Modifier.padding(18.dp)) {
                // Both step callbacks move the Calendar with add before reading it back, so going
                // back from month 1 of 2024 gives month 12 of 2023.
                ClickCalendar(
                    currentDate = selectedDate,
                    selectedMonth = selectedMonth.value,
                    selectedYear = selectedYear.value,
                    onPreviousMonthPress = {
                        today.add(Calendar.MONTH, -1)
                        selectedMonth.value = today.get(Calendar.MONTH) + 1
                        selectedYear.value = today.get(Calendar.YEAR)
                    },
                    onNextMonthPress = {
                        today.add(Calendar.MONTH, 1)
                        selectedMonth.value = today.get(Calendar.MONTH) + 1
                        selectedYear.value = today.get(Calendar.YEAR)
                    },
                    onDateSelect = { date ->
                        onDateSelect(date)
                        setShowDialog(WOTDPopupType.MODE_NONE)
                    }
                )
            }
        }
    })
}
