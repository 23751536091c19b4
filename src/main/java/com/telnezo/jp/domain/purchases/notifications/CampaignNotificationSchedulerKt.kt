/*
 * Converts the time zone's raw UTC offset from milliseconds into whole hours.
 */
package com.telnezo.jp.domain.purchases.notifications

import java.util.Calendar

internal fun Calendar.timeZoneOffset() = timeZone.rawOffset / 3600 / 1000
