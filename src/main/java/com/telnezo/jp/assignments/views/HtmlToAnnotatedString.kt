/*
 * Turns an HTML string into a Compose AnnotatedString in two stages. First, convertHtmlSource
 * reshapes the markup with Jsoup. Then HtmlCompat parses the result into an Android Spanned, and
 * its bold, italic, underline and color spans are copied as SpanStyles onto the trimmed text. Both
 * stages are remembered, so the parse reruns only when the source string changes and the span copy
 * only when the Spanned changes.
 */
package com.telnezo.jp.assignments.views

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat
import androidx.core.text.trimmedLength

import com.telnezo.jp.utils.Log

import org.jsoup.nodes.Element
import org.jsoup.Jsoup

@Composable
fun String.htmlToAnnotatedString(): AnnotatedString {
    val text = this
    val spanned = remember(text) { HtmlCompat.fromHtml(convertHtmlSource(text), HtmlCompat.FROM_HTML_MODE_LEGACY) }
    return remember(spanned) {
        buildAnnotatedString {
            append(spanned.toString().trim())
            // Span offsets refer to the untrimmed text, so they are shifted back by the trimmed leading whitespace.
            val leading = spanned.toString().let { it.length - it.trimStart().length }
            try {
                // The query range is the leading whitespace plus the trimmed length, so spans that
                // start in the trailing whitespace are not returned.
                for (span in spanned.getSpans(0, leading + length, Any::class.java)) {
                    // A start inside the trimmed leading whitespace is clamped to 0, and -1 is
                    // kept so the check below can skip it; with 2 leading spaces a span at 5..9
                    // becomes 3..7, and the end is also capped at the built length.
                    val start = spanned.getSpanStart(span).let { if (it == -1) it else (it - leading).coerceAtLeast(0) }
                    val end = spanned.getSpanEnd(span).let { if (it == -1) it else (it - leading).coerceAtLeast(0) }.run { if (this > this@buildAnnotatedString.length) this@buildAnnotatedString.length else this }
                    // Sorting puts any -1 first, so the single check below catches a missing start
                    // or end.
                    val givenIndexes = listOf(start, end).sorted()
                    if (givenIndexes.first() == -1) continue
                    when (span) {
                        is StyleSpan -> when (span.style) {
                            // Only the three plain Typeface constants are mapped; any other
                            // StyleSpan style is ignored.
                            Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), givenIndexes.first(), givenIndexes.last())
                            Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), givenIndexes.first(), givenIndexes.last())
                            Typeface.BOLD_ITALIC -> addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), givenIndexes.first(), givenIndexes.last())
                            else -> Unit
                        }
                        is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), givenIndexes.first(), givenIndexes.last())
                        is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), givenIndexes.first(), givenIndexes.last())
                        else -> continue
                    }
                }
            } catch (e: Exception) {
                // On failure the text is still returned, carrying only the styles added before the
                // exception.
                Log.logException("Unable to convert HTML text to annotated string", e)
            }
        }
    }
}

// Prepares HTML for HtmlCompat: drops images, reworks underline spans and wraps rtl paragraphs in directional marks
fun convertHtmlSource(html: String): String {
    val stringBuilder = StringBuilder()

    // Jsoup wraps fragments in a full document, so only the body's children are reshaped and
    // emitted.
    val doc = Jsoup.parse(html).body()

    doc.select("img").forEach { element -> element.remove() }

    // Any span whose style mentions underline becomes <u>, which HtmlCompat maps to an
    // UnderlineSpan; its whole style attribute is dropped, other declarations included.
    doc.select("span[style*=underline]").forEach {
        it.tagName("u")
        it.removeAttr("style")
    }

    doc.select("p[style*=rtl]").forEach {
        it.attr("dir", "rtl")
    }

    // Only top-level body nodes are walked: a paragraph emits its inner HTML plus <br/> with the p
    // tag itself dropped, rtl ones bracketed by RLE and PDF, while other nodes are emitted as
    // their HTML followed by a newline.
    for (node in doc.childNodes()) {
        if (node is Element && node.tagName() == "p") {
            val isRtlDirection = node.hasAttr("dir") && node.attr("dir") == "rtl"
            if (isRtlDirection) stringBuilder.append(RLE)
            stringBuilder.append("${node.html().trim()}<br/>")
            if (isRtlDirection) stringBuilder.append(PDF)
            continue
        }
        stringBuilder.append("$node\n")
    }
    return stringBuilder.toString().trim()
}

// Right-to-left embedding
private const val RLE = '\u202B'
// Pop directional formatting
private const val PDF = '\u202C'
