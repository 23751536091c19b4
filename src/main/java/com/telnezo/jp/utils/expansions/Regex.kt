/*
 * Adds regex helpers: rewriting every match through a callback, visiting the matches in a buffer
 * that the callback may edit, and joining two patterns as alternatives.
 */
package com.telnezo.jp.utils.expansions

import kotlin.text.MatchResult
import kotlin.text.Regex

fun Regex.all(text: String, replacer: (MatchResult) -> String): String {
    val builder = StringBuilder(text)
    // Searching restarts from index zero after each replacement, so replaced text is scanned
    // again.
    var result = find(builder)
    while (result != null) {
        builder.replaceRange(result.range, replacer(result))
        result = find(builder)
    }
    return builder.toString()
}

fun Regex.forEach(text: StringBuilder, callback: (result: MatchResult) -> Unit) {
    var result: MatchResult? = find(text)
    var skipBefore = 0
    // some callbacks may change the text, so we have to track its length
    var sizeBeforeCallback: Int = text.length

    while (result != null && skipBefore < text.length) {
        val charactersBeforeCurrentMatching = result.range.last + 1
        callback(result)
        // Skip replaced characters from the previous pass
        skipBefore = charactersBeforeCurrentMatching + (text.length - sizeBeforeCallback)
        sizeBeforeCallback = text.length

        result = find(text, skipBefore)
    }
}

@Suppress("NOTHING_TO_INLINE")
inline operator fun Regex.plus(regex: Regex) = Regex(pattern + "|" + regex.pattern)
