/*
 * Formats a count of seconds as minutes and seconds, so 125 becomes 02:05; minutes are never
 * wrapped into hours.
 */
package com.telnezo.jp.core.extensions

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

fun Int.secondsToColonSeparatedString(): String {
    val numberOfMinutes = this / 60
    val numberOfSeconds = this - numberOfMinutes * 60

    val df = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
    // Pads each part to at least two digits.
    df.applyPattern("00")

    return df.format(numberOfMinutes) + ":" + df.format(numberOfSeconds)
}
