/*
 * Wraps a char sequence in a new SpannableString with an italic span over a range or over a
 * substring.
 */
package com.telnezo.jp.utils.expansions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

fun CharSequence.italic(startIndex: Int, endIndex: Int): CharSequence {
    return SpannableString(this).also {
        it.setSpan(
            StyleSpan(Typeface.ITALIC),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

infix fun CharSequence.italic(spinner: String): CharSequence {
    val i = indexOf(spinner)
    // If the substring is absent, the input is returned as is, unstyled and unwrapped.
    if (i == -1) return this
    return italic(i, i + spinner.length)
}
