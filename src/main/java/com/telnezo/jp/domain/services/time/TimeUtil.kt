/*
 * Formats millisecond timestamps as strings, counts whole hours or days elapsed since them, and
 * exposes an hour's length in milliseconds.
 */
package com.telnezo.jp.domain.services.time

interface TimeUtil {

    fun formatTimeOfDay(timestamp: Long): String

    fun formatDateTime(timestamp: Long): String

    fun getHoursSince(timestamp: Long): Int

    fun formatDate(timestamp: Long): String

    fun getDaysSince(timestamp: Long): Int

    fun formatHourMinute(timestamp: Long): String
    fun getHourMillis(): Int
}
