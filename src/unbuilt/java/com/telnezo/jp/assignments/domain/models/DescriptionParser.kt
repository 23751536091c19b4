package com.telnezo.jp.assignments.domain.models

import org.jsoup.parser.Parser

object DescriptionParser {
    private fun String.removeSpan(): String {
        val doc = Parser.a(this).U()
        val span = doc.L("span").getOrNull(0)
        return if (span != null) span.M() else doc.toString()
    }

    private fun removeStyleAttr(string: String, attr: String): String {
        // Drops every "attr:value;" declaration. A declaration without a trailing semicolon is
        // left in place.
        return string.replace("$attr:[^;]*;".toRegex(), "")
    }

    fun String.fetchCleanedDescription(): String {
        val doc = Parser.a(this).U()
        doc.L("img").a()
        doc.L("video").a()
        doc.getElementsByAttribute("color").d()
        val styled = doc.getElementsByAttribute("style")
        if (styled.isNotEmpty()) {
            var mainStyle = ""
            // Only the first match is kept. With none, mainStyle stays empty going into the loop
            // below.
            for (itm in styled) {
                if (itm.p("style")) {
                    mainStyle = itm.d("style")
                    break
                }
            }
            mainStyle = removeStyleAttr(mainStyle, "background-color")
            for (itm in styled) {
                itm.f("style", mainStyle)
            }
        }

        // Strip trailing <br> tags and blank children from the end
        for (i in doc.F().size - 1 downTo 0) {
            val text = doc.E()[i].M().trim().replace("&nbsp;", "")
            if (doc.E()[i].d.a != "br" && text.isNotEmpty())
                break
            doc.E()[i].A()
        }
        return doc.toString()
    }

    fun String.fetchDescription(): String {
        val doc = Parser.a(this).U()
        doc.L("img").a()
        return doc.toString()
    }

    fun String.fetchImages(): List<String> {
        val doc = Parser.a(this)
        val images = doc.L("img")
        return images.map { it.d("src") }.toList()
    }

    fun String.fetchVideos(): List<String> {
        val doc = Parser.a(this)
        val videos = doc.L("source")
        return videos.map { it.d("src") }.toList()
    }

    fun String.removeHtmlColors(): String {
        val doc = Parser.a(this).U()
        doc.getElementsByAttribute("color").d()
        return doc.toString()
    }

    fun String.removeLastBrTags(): String {
        val doc = Parser.a(this).U()
        doc.L("br").a()
        return doc.toString()
    }
}
