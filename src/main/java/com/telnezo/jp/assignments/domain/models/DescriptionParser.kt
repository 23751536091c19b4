/*
 * Cleans assignment description HTML with jsoup and pulls media URLs out of it. Each function
 * parses its input again on its own and shares no state with the others. Cleaning functions return
 * the serialized body element, so the output includes the body wrapper tags.
 */
package com.telnezo.jp.assignments.domain.models

import org.jsoup.Jsoup

object DescriptionParser {
    private fun String.removeSpan(): String {
        val doc = Jsoup.parse(this).body()
        val span = doc.getElementsByTag("span").getOrNull(0)
        return if (span != null) span.html() else doc.toString()
    }

    private fun removeStyleAttr(string: String, attr: String): String {
        // Drops each attr declaration that ends in a semicolon; a final declaration with no
        // semicolon is left in place.
        return string.replace("$attr:[^;]*;".toRegex(), "")
    }

    fun String.fetchCleanedDescription(): String {
        val doc = Jsoup.parse(this).body()
        doc.getElementsByTag("img").remove()
        doc.getElementsByTag("video").remove()
        // unwrap keeps the children of color-attributed elements and drops only the element
        // itself, so the text survives without its color.
        doc.getElementsByAttribute("color").unwrap()
        val styled = doc.getElementsByAttribute("style")
        if (styled.isNotEmpty()) {
            var mainStyle = ""
            for (itm in styled) {
                if (itm.hasAttr("style")) {
                    mainStyle = itm.attr("style")
                    break
                }
            }
            // Only the first styled element's style is kept, minus background colors, and is then
            // copied onto every styled element; for example "color:red;background-color:#fff;"
            // becomes "color:red;".
            mainStyle = removeStyleAttr(mainStyle, "background-color")
            for (itm in styled) {
                itm.attr("style", mainStyle)
            }
        }

        // Strip trailing <br> tags and blank children from the end
        for (i in doc.children().size - 1 downTo 0) {
            // Only direct body children are checked, walking backwards; a child whose inner HTML
            // is only &nbsp; counts as blank and is removed.
            val text = doc.children()[i].html().trim().replace("&nbsp;", "")
            if (doc.children()[i].tagName() != "br" && text.isNotEmpty())
                break
            doc.children()[i].remove()
        }
        return doc.toString()
    }

    fun String.fetchDescription(): String {
        val doc = Jsoup.parse(this).body()
        doc.getElementsByTag("img").remove()
        return doc.toString()
    }

    fun String.fetchImages(): List<String> {
        val doc = Jsoup.parse(this)
        val images = doc.getElementsByTag("img")
        // A missing src attribute adds an empty string, since jsoup's attr returns "" for absent
        // attributes.
        return images.map { it.attr("src") }.toList()
    }

    fun String.fetchVideos(): List<String> {
        val doc = Jsoup.parse(this)
        // Collects src from source elements only, so a video tag carrying src directly is not
        // listed.
        val videos = doc.getElementsByTag("source")
        return videos.map { it.attr("src") }.toList()
    }

    fun String.removeHtmlColors(): String {
        val doc = Jsoup.parse(this).body()
        doc.getElementsByAttribute("color").unwrap()
        return doc.toString()
    }

    fun String.removeLastBrTags(): String {
        val doc = Jsoup.parse(this).body()
        // Removes every br in the body, not only the trailing ones that fetchCleanedDescription
        // strips.
        doc.getElementsByTag("br").remove()
        return doc.toString()
    }
}
