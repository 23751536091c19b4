/*
 * Draws a month calendar for selectedMonth and selectedYear: a header with the month name, the
 * year and previous/next arrows, then a row of weekday labels, then a fixed 6×7 grid of days that
 * starts on a Sunday. A single java.util.Calendar is reused for the whole composition. It first
 * reads the real date and the highlighted currentDate, then moves to day 1 of the shown month,
 * steps back to a Sunday and advances one day per cell. Each cell is compared with the shown
 * month's bounds and with today, which picks its color, its weight and whether a tap reaches
 * onDateSelect. Month changes are only reported through the callbacks, so the caller must pass the
 * new selectedMonth and selectedYear back in.
 */
package com.telnezo.jp.presentation.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnezo.jp.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * selectedMonth is 1-based (January is 1), because one is subtracted before Calendar.set.
 * currentDate only chooses the highlighted day and need not fall inside the shown month. All
 * callbacks default to no-ops.
 */
@Composable
fun ClickCalendar(
    currentDate: Date,
    selectedMonth: Int,
    selectedYear: Int,
    onPreviousMonthPress: () -> Unit = {},
    onNextMonthPress: () -> Unit = {},
    onDateSelect: (Date) -> Unit = {}
) {
    val now = Calendar.getInstance()

    // Snapshot of the current instant, time of day included; that time later carries into every
    // grid cell.
    val today = now.time
    val currentMonth = now.get(Calendar.MONTH) + 1 // Calendar.MONTH is 0-indexed
    val currentYear = now.get(Calendar.YEAR)

    // calendar and now are the same object, not a copy. currentMonth and currentYear were already
    // read, so changing the calendar below does not affect them.
    val calendar = now

    calendar.time = currentDate
    val realCurrentMonth = calendar.get(Calendar.MONTH) + 1 // Calendar.MONTH is 0-indexed
    val realCurrentDate = calendar.get(Calendar.DATE)
    val realCurrentYear = calendar.get(Calendar.YEAR)

    calendar.time = today

    // Next is enabled whenever the shown month is not the real current month. For example, in
    // March 2024, showing 3/2024 disables it and showing 2/2024 enables it.
    val isNextMonthButtonAvailable = selectedMonth != currentMonth || selectedYear != currentYear
    val monthFontColor =
        if (isNextMonthButtonAvailable) R.color.text_primary else R.color.text_tertiary

    calendar.set(selectedYear, selectedMonth - 1, 1)

    // firstOfMonth and firstOfNextMonth form a half-open range that isPast and isFuture test
    // against. Adding a month rolls over the year, so December 2023 gives January 1 2024. The -1
    // step puts the calendar back on day 1 for the name and weekday lookups.
    val firstOfMonth = calendar.time
    calendar.add(Calendar.MONTH, 1)
    val firstOfNextMonth = calendar.time
    calendar.add(Calendar.MONTH, -1)

    // Always the English long name, such as January, whatever the device locale, with an empty
    // string if none is returned.
    val monthName = calendar.getDisplayName(
        Calendar.MONTH,
        Calendar.LONG,
        Locale.US
    ) ?: ""

    // Calendar numbers Sunday as 1 through Saturday as 7, so the result is the count of leading
    // days from the previous month. January 1 2024 is a Monday (2), which gives 1 and a first cell
    // of December 31 2023.
    var dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
    dayOfWeek = if (dayOfWeek == Calendar.SUNDAY) 0 else dayOfWeek - 1

    // Step back to the Sunday that starts the first grid row
    calendar.add(Calendar.DAY_OF_YEAR, -dayOfWeek)

    // Font used only by the weekday labels.
    var testFont = R.font.museo_sans_500

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = monthName,
                    color = colorResource(id = R.color.white),
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.museo_sans_rounded_700)),
                    lineHeight = 28.sp,
                )
                Text(
                    text = "" + selectedYear,
                    color = colorResource(id = R.color.text_primary),
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.museo_sans_rounded_700)),
                    lineHeight = 28.sp,
                )
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(
                            enabled = true
                        ) {
                            // Previous is always reported; the calendar sets no lower bound on
                            // months.
                            onPreviousMonthPress()
                        }
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_prev_32),
                        tint = colorResource(id = R.color.text_primary),
                        contentDescription = "previous month button",
                        modifier = Modifier.size(18.dp)
                    )
                }
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(
                            enabled = true
                        ) {
                            // The next arrow stays clickable, but the callback is dropped while it
                            // is disabled; the tertiary tint from monthFontColor shows that state.
                            if (isNextMonthButtonAvailable) {
                                onNextMonthPress()
                            }
                        }
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_next_32),
                        tint = colorResource(id = monthFontColor),
                        contentDescription = "next month button",
                        modifier = Modifier.size(18.dp)
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(11.dp))

        // Same 6dp padding as the grid, and each label has a 40dp minimum width, so the labels
        // line up with the 40dp day cells.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 6.dp)
        ) {
            // Sunday first, matching the Sunday the grid starts on.
            for (day in listOf("SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT")) {
                Text(
                    text = "$day",
                    color = colorResource(id = R.color.text_tertiary_color),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(testFont)),
                    lineHeight = 26.sp,
                    modifier = Modifier.defaultMinSize(minWidth = 40.dp),
                    textAlign = TextAlign.Center,
                )
            }
        }

        Spacer(modifier = Modifier.height(19.dp))

        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 6.dp)
        ) {
            // Six rows of seven give 42 cells, more than the worst case of six leading days plus
            // 31 days (37). The remaining cells show next month's days, so January 2024 ends on
            // February 10.
            for (row in 1 until 7) {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    for (col in 1 until 8) {
                        // tempDate is a separate Date snapshot, so the click lambda keeps this
                        // cell's date after the calendar moves on.
                        val tempDate = calendar.time
                        val tempMonth = calendar.get(Calendar.MONTH) + 1
                        val tempDay = calendar.get(Calendar.DAY_OF_MONTH)
                        val tempYear = calendar.get(Calendar.YEAR)

                        // A cell at or after firstOfNextMonth is a trailing day and one before
                        // firstOfMonth is a leading day. The after-today check applies only to
                        // days inside the shown month.
                        val isFuture = !tempDate.before(firstOfNextMonth)
                        val isPast = tempDate.before(firstOfMonth)
                        val isDateAfterToday = !isPast && !isFuture && tempDate.after(today)

                        // Compares against currentDate, not today, so the highlight follows the
                        // parameter.
                        val isCurrentDate =
                            tempMonth == realCurrentMonth && tempDay == realCurrentDate && tempYear == realCurrentYear
                        // Bold marks days of the shown month up to and including today.
                        val isBold = !isPast && !isFuture && !isDateAfterToday

                        // RoundedCornerShape(100) means corners of 100 percent, which turns the
                        // 40dp box into a filled circle.
                        val dayModifier = if (isCurrentDate)
                            Modifier
                                .size(40.dp)
                                .background(
                                    color = colorResource(id = R.color.text_primary),
                                    shape = RoundedCornerShape(100)
                                )
                        else
                            Modifier.size(40.dp)

                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = dayModifier.clickable(
                                enabled = true
                            ) {
                                // Taps on days after today and on next-month cells are ignored,
                                // while leading previous-month cells stay selectable.
                                if (!isDateAfterToday && !isFuture) {
                                    onDateSelect(tempDate)
                                }
                            }
                        ) {

                            // Order sets priority: the highlighted day wins over every other case
                            // and uses background_primary so it contrasts with its filled circle.
                            val dateColor = if (isCurrentDate) R.color.background_primary
                            else if (isPast) R.color.text_shadows
                            else if (isFuture) R.color.text_tertiary
                            else if (isDateAfterToday) R.color.text_secondary
                            else R.color.text_primary

                            val dateFont = if(isBold) FontFamily(Font(R.font.museo_sans_700))
                            else FontFamily(Font(R.font.museo_sans_500))
                            Text(
                                text = "${calendar.get(Calendar.DAY_OF_MONTH)}",
                                color = colorResource(id = dateColor),
                                fontSize = 16.sp,
                                fontFamily = dateFont,
                                lineHeight = 24.sp,
                                textAlign = TextAlign.Center,
                            )
                            // Small dot under the highlighted day's number.
                            if (isCurrentDate) {
                                Box(
                                    contentAlignment = Alignment.BottomCenter,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(bottom = 5.dp)
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .size(4.dp)
                                            .background(
                                                color = colorResource(id = R.color.background_primary),
                                                shape = RoundedCornerShape(100)
                                            )
                                    ) {}
                                }
                            }
                        }
                        // Must stay the last step of each cell; moving it earlier would shift
                        // every label and classification by one day.
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun ClickCalendarPreview() {
    // The preview shows January 2024 with the 10th highlighted and no-op callbacks; !! asserts
    // that the fixed string parses.
    val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2024-01-10")!!

    ClickCalendar(
        currentDate = currentDate,
        selectedMonth = 1,
        selectedYear = 2024
    )
}
