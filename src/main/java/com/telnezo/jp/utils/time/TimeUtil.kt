package com.telnezo.jp.utils.time

/**
 * Time helpers; TimeUtilImpl counts day boundaries in the default time zone.
 */
interface TimeUtil {
    fun getTimeInMinutesForDay7DaysAgo(): Int
    fun getTimeInMinutesForDay30DaysAgo(): Int
    fun getStartOfThisDayInMinutes(): Int
    fun startOfDay(timeInMillis: Long): Long
    fun endOfDay(timeInMillis: Long): Long
    fun getEndOfThisDayInMinutes(): Int
    fun getNoonOfThisDayInMinutes(): Int
    fun isAfterThisDay(timeInMinutes1: Int, timeInMinutes2: Int): Boolean
    fun getStartOfYesterdayInMinutes(): Int
    fun getEndOfYesterdayInMinutes(): Int
    fun countOfMinutesInDay(): Int
    fun countOfMillisInDay(): Long
    fun countOfMillisInHour(): Int
    fun howMuchDaysAgo(milliseconds: Long): Int
    fun howMuchHoursAgo(milliseconds: Long): Int
    fun getCurrentDateText(): String
    fun getTextTimeInterval(startTimeInMinutes: Int, endTimeInMinutes: Int): String
    fun getCurrentTimeText(): String
    fun getHoursMinutesTimeText(time: Long): String
    fun getMinutesSecondsTimeText(time: Long): String
    fun getHoursMinutesTimeText(hours: Int, minutes: Int): String
    fun getTime(hours: Int, minutes: Int): Long
    fun getTime(year: Int, month: Int, dayOfMonth: Int): Long
    fun millisecondsToMinutes(milliseconds: Long): Int
    fun getCurrentTimeInMinutes(): Int
    fun getCurrentTimeInSeconds(): Long
    fun getCurrentTimeInMilliseconds(): Long
    fun minutesToMilliseconds(minutes: Int): Long
    fun hoursToMilliseconds(hours: Int): Long
    fun today(): Long
    fun tomorrow(): Long
    fun addYear(selectedDate: Long): Long
    fun getYear(selectedDate: Long): Int
    fun getMonth(selectedDate: Long): Int
    fun getDayOfMonth(selectedDate: Long): Int
    fun getDateText(time: Long): String
    fun getDatetimeText(time: Long): String
}
