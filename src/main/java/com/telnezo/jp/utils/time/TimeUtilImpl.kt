/*
 * Converts between moments and epoch milliseconds, seconds or minutes, snaps them to local day
 * boundaries, and formats dates and times as text. Each method builds a fresh Calendar in the
 * default time zone, so every boundary follows the device's zone. Minute values are epoch minutes,
 * truncated and narrowed to Int, and several methods feed these back through
 * minutesToMilliseconds. The companion object holds static helpers that work on Date values and a
 * fixed 24-hour day length.
 */
package com.telnezo.jp.utils.time

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.SECOND
import java.util.Calendar.YEAR
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class TimeUtilImpl : TimeUtil {

    /**
     * Both formatters capture the default locale once, when this object is built, and later locale
     * changes do not reach them.
     */
    private val dateFormat = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
    /**
     * H is the 24-hour clock without padding, so a quarter past nine in the evening renders as
     * 21:15 and the same time in the morning as 9:15.
     */
    private val datetimeFormat = SimpleDateFormat("MMM d, yyyy, H:mm", Locale.getDefault())

    override fun getTimeInMinutesForDay7DaysAgo(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = getCurrentTimeInMilliseconds()
        // Seven fixed 24-hour blocks are subtracted before snapping to midnight, so the result is
        // the start of whatever local day the shifted instant lands in.
        calendar.timeInMillis -= countOfMillisInDay() * 7
        calendar[HOUR_OF_DAY] = 0
        calendar[MINUTE] = 0
        calendar[SECOND] = 0
        calendar[MILLISECOND] = 0
        // toInt is safe in range because 2^31 epoch minutes reaches roughly four thousand years
        // past 1970.
        return TimeUnit.MILLISECONDS.toMinutes(calendar.time.time).toInt()
    }

    override fun getTimeInMinutesForDay30DaysAgo(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = getCurrentTimeInMilliseconds()
        // This is the seven-day variant with thirty blocks: noon on day D gives midnight of day
        // D-30 when no clock shift lies between them.
        calendar.timeInMillis -= countOfMillisInDay() * 30
        calendar[HOUR_OF_DAY] = 0
        calendar[MINUTE] = 0
        calendar[SECOND] = 0
        calendar[MILLISECOND] = 0
        return TimeUnit.MILLISECONDS.toMinutes(calendar.time.time).toInt()
    }

    /**
     * The Calendar starts at the current instant, so this is local midnight today.
     */
    override fun getStartOfThisDayInMinutes(): Int {
        val calendar = Calendar.getInstance()
        calendar[HOUR_OF_DAY] = 0
        calendar[MINUTE] = 0
        calendar[SECOND] = 0
        calendar[MILLISECOND] = 0
        return TimeUnit.MILLISECONDS.toMinutes(calendar.time.time).toInt()
    }

    override fun startOfDay(timeInMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        calendar[HOUR_OF_DAY] = 0
        calendar[MINUTE] = 0
        calendar[SECOND] = 0
        calendar[MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * Pins the last millisecond of the local day, 23:59:59.999.
     */
    override fun endOfDay(timeInMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        calendar[HOUR_OF_DAY] = 23
        calendar[MINUTE] = 59
        calendar[SECOND] = 59
        calendar[MILLISECOND] = 999
        return calendar.timeInMillis
    }

    override fun getEndOfThisDayInMinutes(): Int {
        val calendar = Calendar.getInstance()
        calendar[HOUR_OF_DAY] = 23
        calendar[MINUTE] = 59
        calendar[SECOND] = 59
        calendar[MILLISECOND] = 999
        // toMinutes truncates the .999 seconds, so on an ordinary day this equals the start of the
        // day plus 1439.
        return TimeUnit.MILLISECONDS.toMinutes(calendar.time.time).toInt()
    }

    override fun getNoonOfThisDayInMinutes(): Int {
        val startOfTheDay = getStartOfThisDayInMinutes()
        // This adds 720 elapsed minutes, so on a day with a daylight saving shift the result lands
        // an hour before or after wall-clock noon.
        return startOfTheDay + countOfMinutesInDay() / 2
    }

    override fun isAfterThisDay(timeInMinutes1: Int, timeInMinutes2: Int): Boolean {
        val time1 = minutesToMilliseconds(timeInMinutes1)
        val time2 = minutesToMilliseconds(timeInMinutes2)
        // Comparing end-of-day values means the time of day is ignored. A time of 23:00 on day D
        // against 00:10 on day D+1 gives true, while two times on the same day give false.
        return endOfDay(time1) < endOfDay(time2)
    }

    override fun getStartOfYesterdayInMinutes(): Int {
        val cal = Calendar.getInstance()
        // Steps back one 24-hour block from now, then truncates to that local day's midnight.
        cal.timeInMillis = cal.timeInMillis - countOfMillisInDay()
        cal[HOUR_OF_DAY] = 0
        cal[MINUTE] = 0
        cal[SECOND] = 0
        cal[MILLISECOND] = 0
        return TimeUnit.MILLISECONDS.toMinutes(cal.time.time).toInt()
    }

    override fun getEndOfYesterdayInMinutes(): Int {
        val cal = Calendar.getInstance()
        cal.timeInMillis = cal.timeInMillis - countOfMillisInDay()
        cal[HOUR_OF_DAY] = 23
        cal[MINUTE] = 59
        cal[SECOND] = 59
        cal[MILLISECOND] = 999
        return TimeUnit.MILLISECONDS.toMinutes(cal.time.time).toInt()
    }

    override fun countOfMinutesInDay(): Int = 60 * 24

    override fun countOfMillisInDay(): Long = 1000L * 60 * 60 * 24

    /**
     * 3,600,000 fits in Int.
     */
    override fun countOfMillisInHour(): Int = 1000 * 60 * 60

    override fun howMuchDaysAgo(milliseconds: Long): Int {
        val daysAgo = getCurrentTimeInMilliseconds() - milliseconds
        // Long division truncates toward zero: 47 hours ago gives 1, and a moment 23 hours in the
        // future gives 0.
        return (daysAgo / countOfMillisInDay()).toInt()
    }

    override fun howMuchHoursAgo(milliseconds: Long): Int {
        val hoursAgo = getCurrentTimeInMilliseconds() - milliseconds
        // Divides by one hour (86,400,000 / 24); 90 minutes ago gives 1.
        return (hoursAgo / (countOfMillisInDay() / 24)).toInt()
    }

    override fun getCurrentDateText(): String {
        val date = getCurrentTimeInMilliseconds()
        return getDateText(date)
    }

    override fun getTextTimeInterval(
        startTimeInMinutes: Int,
        endTimeInMinutes: Int
    ): String {
        val startTimeString = getHoursMinutesTimeText(minutesToMilliseconds(startTimeInMinutes))
        val endTimeString = getHoursMinutesTimeText(minutesToMilliseconds(endTimeInMinutes))
        // For example, start 540 minutes and end 1050 minutes past a UTC midnight render in local
        // time as "9:00-17:30" when the zone offset is zero.
        return "$startTimeString-$endTimeString"
    }

    override fun getCurrentTimeText(): String {
        val time = getCurrentTimeInMilliseconds()
        return getHoursMinutesTimeText(time)
    }

    override fun getHoursMinutesTimeText(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val hoursText = calendar[HOUR_OF_DAY].toString()
        val minutesVal = calendar[MINUTE]
        // Only single-digit values, 0 to 9, get a leading zero.
        val minutesText = if (minutesVal.toString().length == 1) {
            "0$minutesVal"
        } else {
            minutesVal.toString()
        }
        return "$hoursText:$minutesText"
    }

    /**
     * Reads the local calendar's MINUTE and SECOND fields of the given epoch time and drops the
     * hour, so 65 seconds after a full hour renders as "01:05".
     */
    override fun getMinutesSecondsTimeText(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val minutesVal = calendar[MINUTE]
        val minutesText = if (minutesVal.toString().length == 1) {
            "0$minutesVal"
        } else {
            minutesVal.toString()
        }
        val secondsVal = calendar[SECOND]
        val secondsText = if (secondsVal.toString().length == 1) {
            "0$secondsVal"
        } else {
            secondsVal.toString()
        }
        return "$minutesText:$secondsText"
    }

    override fun getHoursMinutesTimeText(hours: Int, minutes: Int): String {
        // getTime fills in today's date and the current seconds.
        return getHoursMinutesTimeText(getTime(hours, minutes))
    }

    /**
     * Only the hour and minute are set, so the date, seconds and milliseconds keep the values of
     * the current moment.
     */
    override fun getTime(hours: Int, minutes: Int): Long {
        val calendar = Calendar.getInstance()
        calendar[HOUR_OF_DAY] = hours
        calendar[MINUTE] = minutes
        return calendar.timeInMillis
    }

    /**
     * month is the 0-based Calendar.MONTH, while getMonth returns 1 to 12, so passing getMonth's
     * result straight in shifts by one month; the time of day stays the current one.
     */
    override fun getTime(year: Int, month: Int, dayOfMonth: Int): Long {
        val calendar = Calendar.getInstance()
        calendar[YEAR] = year
        calendar[MONTH] = month
        calendar[DATE] = dayOfMonth
        return calendar.timeInMillis
    }

    override fun millisecondsToMinutes(milliseconds: Long): Int {
        // Truncates twice, so 119,999 ms gives 1 minute.
        val seconds = milliseconds / 1000
        val minutes = seconds / 60
        return minutes.toInt()
    }

    override fun getCurrentTimeInMinutes(): Int = (getCurrentTimeInSeconds() / 60).toInt()

    override fun getCurrentTimeInSeconds(): Long = System.currentTimeMillis() / 1000

    override fun getCurrentTimeInMilliseconds(): Long = System.currentTimeMillis()

    /**
     * Widening before multiplying keeps large minute counts from overflowing Int.
     */
    override fun minutesToMilliseconds(minutes: Int): Long = minutes.toLong() * 1000 * 60

    override fun hoursToMilliseconds(hours: Int): Long = hours.toLong() * 1000 * 60 * 60

    /**
     * Returns the current instant, not midnight.
     */
    override fun today(): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = getCurrentTimeInMilliseconds()
        return calendar.timeInMillis
    }

    override fun tomorrow(): Long {
        val calendar = Calendar.getInstance()
        // Adding a calendar day keeps the local wall-clock time even across a daylight saving
        // change.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return calendar.timeInMillis
    }

    override fun addYear(selectedDate: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = selectedDate
        // Calendar.add pins the day to the new month's maximum, so the 29th of February becomes
        // the 28th.
        calendar.add(Calendar.YEAR, 1)
        return calendar.timeInMillis
    }

    override fun getYear(selectedDate: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = selectedDate
        return calendar[Calendar.YEAR]
    }

    override fun getMonth(selectedDate: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = selectedDate
        // Calendar.MONTH is 0-based; +1 gives 1 to 12.
        return calendar[Calendar.MONTH] + 1
    }

    override fun getDayOfMonth(selectedDate: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = selectedDate
        return calendar[Calendar.DAY_OF_MONTH]
    }

    override fun getDateText(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return dateFormat.format(calendar.time)
    }

    override fun getDatetimeText(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return datetimeFormat.format(calendar.time)
    }

    companion object {
        private val msInDay: Long = 1000L * 60 * 60 * 24

        /**
         * Returns a mutable Calendar set to local midnight of the given date.
         */
        fun getDatePart(date: Date): Calendar {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar[HOUR_OF_DAY] = 0
            calendar[MINUTE] = 0
            calendar[SECOND] = 0
            calendar[MILLISECOND] = 0
            return calendar
        }

        /**
         * The result is negative when endDate lies before startDate.
         */
        fun daysBetween(startDate: Date, endDate: Date): Int {
            val startCalendar = getDatePart(startDate)
            val endCalendar = getDatePart(endDate)
            val startInstant = startCalendar.timeInMillis
            val endInstant = endCalendar.timeInMillis
            // Both ends are truncated to midnight, so the time of day never adds a partial day.
            // Rounding absorbs the hour a daylight saving change adds to or removes from a day.
            return Math.round((endInstant - startInstant).toDouble() / msInDay).toInt()
        }

        fun todayMidnight(): Date {
            val time = Calendar.getInstance().time
            return getDatePart(time).time
        }

        /**
         * This truncates first and then subtracts fixed blocks, so a daylight saving change within
         * the week leaves the result an hour off local midnight.
         */
        fun weekAgo(): Long {
            val time = Calendar.getInstance().time
            // Today's local midnight minus seven 24-hour blocks.
            return getDatePart(time).timeInMillis - msInDay * 7
        }
    }
}
