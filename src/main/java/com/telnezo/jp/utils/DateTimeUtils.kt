/*
 * Formats instants as "yyyy-MM-dd HH:mm:ss" text in Japan time or UTC, using two shared formatters
 * whose time zone is set on each call before formatting.
 */
package com.telnezo.jp.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
private val utcDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

@SuppressLint("SimpleDateFormat")
fun getJSTTime(): String {
    val date = Date()
    dateFormat.timeZone = TimeZone.getTimeZone("Japan")
    return dateFormat.format(date)
}

@SuppressLint("SimpleDateFormat")
fun getUTCTime(millis: Long? = null): String {
    val date = Date()
    // millis is epoch milliseconds; null formats the current time.
    if (millis != null) date.time = millis
    utcDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return utcDateFormat.format(date)
}
