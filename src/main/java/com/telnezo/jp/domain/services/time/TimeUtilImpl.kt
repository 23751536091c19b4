/*
 * Implements TimeUtil with Calendar and SimpleDateFormat in the default locale and time zone, plus
 * static helpers that truncate dates to midnight and count calendar days between them. Formatting
 * methods load each timestamp into a fresh Calendar, while the elapsed-time methods subtract from
 * the current clock and truncate by integer division.
 */
package com.telnezo.jp.domain.services.time

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TimeUtilImpl : TimeUtil {
    companion object {
        /**
         * One hour is 1000 * 60 * 60 = 3,600,000 ms, also returned by getHourMillis.
         */
        private const val oneHourInMillis = 1000 * 60 * 60

        fun daysBetween(startDate: Date, endDate: Date): Int {
            val start = getDatePart(startDate)
            val end = getDatePart(endDate)
            val diff = end.timeInMillis - start.timeInMillis

            // Rounding rather than truncating absorbs a 23- or 25-hour day across a
            // daylight-saving change, so a 47-hour gap still counts as 2 days.
            return Math.round(diff / (24.0 * 60 * 60 * 1000)).toInt()
        }

        fun getDatePart(date: Date): Calendar {
            val cal = Calendar.getInstance()
            cal.time = date
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            return cal
        }

        fun today(): Date {
            val today = Calendar.getInstance().time
            return getDatePart(today).time
        }
    }

    /**
     * Built once with the locale current at construction, so a later locale change does not affect
     * these patterns.
     */
    private val dateFormat = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
    private val datetimeFormat = SimpleDateFormat("MMM d, yyyy, H:mm", Locale.getDefault())

    override fun formatTimeOfDay(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp

        // Only minute and second are used, each padded to two digits, so minute 7 and second 5
        // give "07:05" and the hour is dropped.
        val rawMinutes = calendar[Calendar.MINUTE]
        val minutes = if (rawMinutes.toString().length == 1) "0" + rawMinutes else rawMinutes.toString()
        val rawSeconds = calendar[Calendar.SECOND]
        val seconds = if (rawSeconds.toString().length == 1) "0" + rawSeconds else rawSeconds.toString()

        return "$minutes:$seconds"
    }

    override fun formatDateTime(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        return datetimeFormat.format(calendar.time)
    }

    override fun getHoursSince(timestamp: Long): Int {
        // 24 * oneHourInMillis / 24 reduces to one hour, so 90 minutes ago gives 1, and a future
        // timestamp gives zero or a negative count.
        return ((System.currentTimeMillis() - timestamp) / (24 * oneHourInMillis / 24)).toInt()
    }

    override fun formatDate(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        return dateFormat.format(calendar.time)
    }

    override fun getDaysSince(timestamp: Long): Int {
        // Counts whole 24-hour periods, not calendar days, so 30 hours ago gives 1 even if two
        // midnights passed.
        return ((System.currentTimeMillis() - timestamp) / (24L * oneHourInMillis)).toInt()
    }

    override fun formatHourMinute(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        val rawHours = calendar[Calendar.HOUR_OF_DAY]
        // hours are not zero-padded, matching the "H:mm" pattern
        val hours = rawHours.toString()
        val rawMinutes = calendar[Calendar.MINUTE]
        val minutes = if (rawMinutes.toString().length == 1) "0$rawMinutes" else rawMinutes.toString()
        return "$hours:$minutes"
    }

    override fun getHourMillis(): Int = oneHourInMillis
}
