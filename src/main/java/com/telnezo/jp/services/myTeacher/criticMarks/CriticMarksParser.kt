/*
 * Converts CriticMarkup-style marks in a string into HTML with bold, italic, font-color and del
 * tags. Each mark type has a regex and a public parse function that rewrites every match, through
 * replaceMarks or, for substitutions, through fetchData. parseToHtml applies all of these
 * functions in the order of allParsers, each one working on the previous one's output. Order
 * matters: substitutions run before strikethrough, whose regex would also match a substitution
 * mark.
 */
package com.telnezo.jp.services.myTeacher.criticMarks

import com.telnezo.jp.utils.expansions.all

object CriticMarksParser {

    private val addMarkRegex = "\\{\\+\\+(.*?)\\+\\+\\}".toRegex()
    private val removeMarkRegex = "\\{--(.*?)--\\}".toRegex()
    /**
     * The tempered group keeps the old text from crossing a "~~}", so each match ends at its own
     * closing mark, and the lazy second group captures the new text.
     */
    private val substitutionsMarkRegex = "\\{~~((?:(?!~~\\}).)*?)~>(.*?)~~\\}".toRegex()
    private val commentsMarkRegex = "\\{>>(.*?)<<\\}".toRegex()
    private val highlightsMarkRegex = "\\{==(.*?)==\\}".toRegex()
    private val boldMarkRegex = "\\{\\*\\*(.*?)\\*\\*\\}".toRegex()
    private val italicMarkRegex = "\\{__(.*?)__\\}".toRegex()
    /**
     * This pattern also fits "{~~a~>b~~}", so it relies on parseSubstitutionsMarkToHtml having
     * already replaced those marks.
     */
    private val strikethroughMarkRegex = "\\{~~(.*?)~~\\}".toRegex()

    const val ADD_COLOR = "#157e4c"
    const val REMOVE_COLOR = "#d10000"
    const val COMMENT_COLOR = "#0000b0"
    const val HIGHLIGHTS_COLOR = "#78268c"
    const val REGULAR_COLOR = "#000"

    private fun wrapInBold(inner: () -> String): String {
        return "<b>${inner()}</b>"
    }

    private fun wrapInItalic(inner: () -> String): String {
        return "<i>${inner()}</i>"
    }

    private fun color(color: String, inner: () -> String): String {
        return "<font color='$color'>${inner()}</font>"
    }

    private fun del(inner: () -> String): String {
        return "<del>${inner()}</del>"
    }

    // Strips the doubled opening/closing mark characters around each match and passes the inner text to the replacer.
    private fun replaceMarks(
        input: String,
        regex: Regex,
        markChar1: String,
        markChar2: String = markChar1,
        replacer: (textWithoutMark: String) -> String
    ): String {
        return regex.all(input) {
            // For comments, markChar1 ">" and markChar2 "<" turn "{>>note<<}" into "note".
            it.value.replace("{$markChar1$markChar1", "")
                .replace("$markChar2$markChar2}", "")
                .let { textWithoutMark -> replacer(textWithoutMark) }
        }
    }

    /**
     * parseToHtml runs the parsers in this order, so a new mark parser only takes effect once it
     * is listed here.
     */
    private val allParsers = arrayListOf(
        this::parseAddMarkToHtml,
        this::parseRemoveMarkToHtml,
        this::parseHighlightsMarkToHtml,
        this::parseSubstitutionsMarkToHtml,
        this::parseCommentsMarkToHtml,
        this::parseBoldMarkToHtml,
        this::parseItalicMarkToHtml,
        this::parseStrikethroughMarkToHtml
    )

    fun parseAddMarkToHtml(input: String): String {
        return replaceMarks(input, addMarkRegex, "+") { textWithoutMark ->
            wrapInBold { color(ADD_COLOR) { textWithoutMark } }
        }
    }

    fun parseRemoveMarkToHtml(input: String): String {
        return replaceMarks(input, removeMarkRegex, "-") { textWithoutMark ->
            del {
                wrapInBold { color(REMOVE_COLOR) { textWithoutMark } }
            }
        }
    }

    fun parseSubstitutionsMarkToHtml(input: String): String {
        return substitutionsMarkRegex.all(input) {
            // fetchData removes the delimiters, so the two parts arrive without markup.
            val (removeText, addText) = it.fetchData()
            "${del { wrapInBold { color(REMOVE_COLOR) { removeText } } }}${wrapInBold { color(ADD_COLOR) { addText } }}"
        }
    }

    fun parseCommentsMarkToHtml(input: String): String {
        // The output starts with a space, so "{>>ok<<}" becomes bold, comment-colored " ok".
        return replaceMarks(input, commentsMarkRegex, ">", "<") { textWithoutMark ->
            wrapInBold { color(COMMENT_COLOR) { " $textWithoutMark" } }
        }
    }

    fun parseHighlightsMarkToHtml(input: String): String {
        return replaceMarks(input, highlightsMarkRegex, "=") { textWithoutMark ->
            wrapInBold { color(HIGHLIGHTS_COLOR) { textWithoutMark } }
        }
    }

    fun parseBoldMarkToHtml(input: String): String {
        return replaceMarks(input, boldMarkRegex, "*") { textWithoutMark ->
            wrapInBold { color(REGULAR_COLOR) { textWithoutMark } }
        }
    }

    fun parseItalicMarkToHtml(input: String): String {
        return replaceMarks(input, italicMarkRegex, "_") { textWithoutMark ->
            wrapInItalic { color(REGULAR_COLOR) { textWithoutMark } }
        }
    }

    fun parseStrikethroughMarkToHtml(input: String): String {
        return replaceMarks(input, strikethroughMarkRegex, "~") { textWithoutMark ->
            del { color(REGULAR_COLOR) { textWithoutMark } }
        }
    }

    fun parseToHtml(input: String): String {
        // HTML produced by earlier steps passes through the later regexes unchanged unless it
        // happens to contain another mark.
        return allParsers.fold(input) { acc, parse -> parse(acc) }
    }

    // Splits a substitution mark into the removed text and the added text.
    private fun MatchResult.fetchData(): Pair<String, String> {
        // "{~~cat~>dog~~}" gives ("cat", "dog"). The regex requires a "~>", so the split always
        // has at least two parts, and any later parts are dropped.
        return value.replace("{~~", "")
            .replace("~~}", "")
            .split("~>")
            .let { list -> list[0] to list[1] }
    }

}
