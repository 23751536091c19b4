/*
 * Formats and inspects strings: trimming decimals after the last separator, capitalizing, URL
 * encoding, picking an article, checking character ranges and masking digit spans.
 */
package com.telnezo.jp.utils.expansions

import java.net.URLEncoder
import kotlin.text.Regex
import kotlin.text.replaceRange

fun String.discardDecimalZeroIfNeed(separator: String = "."): String {
    if (length <= 2) return this
    var targetSeparator: Int = -1
    // Only the last separator counts, so "1.50.00" becomes "1.50"; a trailing separator with
    // nothing after it is dropped too.
    for (i in length - 1 downTo 0) {
        if (!this[i].toString().equals(separator)) continue
        targetSeparator = i
        break
    }
    if (targetSeparator == -1) return this
    val fraction = substring(targetSeparator + 1)
    for (i in fraction.indices) {
        if (fraction[i] != '0') return this
    }
    return this.removeRange(targetSeparator, this.length).toString()
}

fun String.discardDigitsAfterSeparator(separator: String = "."): String {
    if (length <= 2) return this
    var targetSeparator: Int = -1
    for (i in length - 1 downTo 0) {
        if (!this[i].toString().equals(separator)) continue
        targetSeparator = i
        break
    }
    if (targetSeparator == -1) return this
    val target = StringBuilder(this)
    try {
        // Deletes the digits right after the separator, then the separator itself, so "3.14kg"
        // becomes "3kg".
        while (target.length > targetSeparator + 1 && target[targetSeparator + 1].isDigit()) {
            target.deleteCharAt(targetSeparator + 1)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    target.delete(targetSeparator, targetSeparator + 1)
    return target.toString()
}

fun String.firstCharToUpperCase(): String {
    return try {
        // An empty string makes this[0] throw, and the catch returns the string unchanged.
        this[0].uppercaseChar() + substring(1)
    } catch (e: Exception) {
        e.printStackTrace()
        this
    }
}

fun String.Companion.isExtendedLatin(string: String?): Boolean {
    // Null or empty input counts as true; otherwise every character must fall within the pattern's
    // two code point ranges.
    return if (string.isNullOrEmpty()) true
    else string.matches(Regex("([\\x{0000}-\\x{02ff}\\x{1e00}-\\x{2eff}])+"))
}

fun String.encodeUrl(): String {
    return URLEncoder.encode(this, "UTF-8")
}

fun String.withArticle(): String {
    // Only the first letter decides, checked against vowels in either case; an empty string makes
    // first() throw.
    return when (first()) {
        in "aeiouAEIOU" -> "an $this"
        else -> "a $this"
    }
}

/**
 * Replaces the span from the first to the last digit with given replacement, example: 123 => ?
 */
fun String.replaceDigitsWith(replacement: String): String {
    val firstDigit = indexOfFirst { it.isDigit() }
    val lastDigit = indexOfLast { it.isDigit() }
    if (firstDigit == -1 || lastDigit == -1) return this
    // Everything between the first and last digit is replaced, non-digits included, so "a1b2c"
    // with "#" gives "a#c".
    return replaceRange(firstDigit, lastDigit + 1, replacement).toString()
}
