/*
 * Styles a TextView's current text by spanning the first occurrence of a substring with a colour,
 * a font or italics, and sets HTML content with clickable links. Each styling call rebuilds the
 * text as a SpannableString, which keeps existing spans, and sets it back.
 */
package com.telnezo.jp.utils.expansions

import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.telnezo.jp.utils.span.FontSpan
import com.telnezo.jp.utils.span.ItalicSpan

fun TextView.colorize(subStringToColorize: String, color: Int) {
    val spannable = SpannableString(text)
    val beginningIndex = text.indexOf(subStringToColorize)
    val endIndex = beginningIndex + subStringToColorize.length
    // If the substring is missing, nothing is set and the view keeps its text.
    if (beginningIndex == -1) return
    spannable.setSpan(
        ForegroundColorSpan(color),
        beginningIndex,
        endIndex,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // BufferType.SPANNABLE keeps the stored text spannable for later styling.
    setText(spannable, TextView.BufferType.SPANNABLE)
}

fun TextView.font(subStringToFont: String, font: Typeface) {
    val spannable = SpannableString(text)
    val beginningIndex = text.indexOf(subStringToFont)
    val endIndex = beginningIndex + subStringToFont.length
    if (beginningIndex == -1) return
    spannable.setSpan(
        FontSpan(font),
        beginningIndex,
        endIndex,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Only the first occurrence gets the FontSpan, so "ab ab" with "ab" is spanned from index 0 to
    // 2.
    setText(spannable, TextView.BufferType.SPANNABLE)
}

fun TextView.italic(subStringToFont: String) {
    val spannable = SpannableString(text)
    val beginningIndex = text.indexOf(subStringToFont)
    val endIndex = beginningIndex + subStringToFont.length
    if (beginningIndex == -1) return
    spannable.setSpan(ItalicSpan(), beginningIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(spannable, TextView.BufferType.SPANNABLE)
}

fun TextView.setHTML(text: String) {
    // From API 24 the fromHtml overload that takes a mode is used; older versions fall back to the
    // deprecated single-argument call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // The parsed Spanned is trimmed of surrounding whitespace before it is set.
        setText(
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                .trim()
        )
    } else {
        @Suppress("deprecation")
        setText(Html.fromHtml(text).trim())
    }
    // This code ensures clickable links
    movementMethod = LinkMovementMethod.getInstance()
}
