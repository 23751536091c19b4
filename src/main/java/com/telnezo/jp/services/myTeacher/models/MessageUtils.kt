/*
 * Turns chat text containing bracket tags for video, audio, images and links into structured
 * values, positions and display HTML. Patterns are built once from the shared linkChars character
 * class, and the find methods run them over a message and pair each match's start index with what
 * the parse methods extract. Each parse method cuts values out with plain index searches and
 * assumes the tag layouts those patterns allow. splitElements and getPositionMessages cut a
 * message into text and tag pieces ordered by start index, while getMessageTextWithoutElements
 * renders links as anchors and strips the tags.
 */
package com.telnezo.jp.services.myTeacher.models

import android.util.Patterns
import com.telnezo.jp.utils.expansions.all
import com.telnezo.jp.utils.expansions.forEach
import com.telnezo.jp.utils.expansions.plus
import com.telnezo.jp.utils.expansions.replaceRange

object MessageUtils {

    /**
     * Interpolated into the patterns below through its pattern string; it has no ']' or
     * whitespace, so a value stops at the tag's closing bracket or at the next attribute.
     */
    val linkChars = "[0-9a-zA-Z.+%:?&=_/\\-]+".toRegex()
    val videoRegex = """\[video\s+original=$linkChars\s+resized=$linkChars]"""
        .plus("|")
        .plus("""\[video=$linkChars]""")
        .plus("|")
        .plus("""\[video\s+original=$linkChars]""")
        .toRegex()

    val audioRegex = """\[audio\s+original=$linkChars\s+resized=$linkChars]"""
        .plus("|")
        .plus("""\[audio=$linkChars]""")
        .plus("|")
        .plus("""\[audio\s+original=$linkChars]""")
        .toRegex()

    val imageRegex = """\[image\s+original=$linkChars\s+resized=$linkChars]"""
        .plus("|")
        .plus("""\[image=$linkChars]""")
        .plus("|")
        .plus("""\[image\s+original=$linkChars]""")
        .toRegex()

    val anyRegex = videoRegex + audioRegex + imageRegex
    val textLinkRegex = """\[url=$linkChars].+?\[/url]""".toRegex()
    val imageLinkRegex = """\[url=$linkChars]\[image=$linkChars]\[/url]""".toRegex()
    val linkRegex = textLinkRegex + imageLinkRegex

    /**
     * Tries three layouts in turn, keeping the first whose markers are found: a resized= value,
     * the short [element=...] form, then [element original=...]. For "[video=abc]" the start is 0
     * and the offset is 5 + 2, giving substring(7, 10) = "abc". A bad index throws, and that is
     * returned as null.
     */
    internal fun parseElement(raw: String, element: String): String? {
        try {
            val resIndex = raw.indexOf("resized=")
            val resEnd = raw.indexOf("]")

            val (start, end, len) = when {
                resIndex > -1 && resEnd > -1 -> Triple(resIndex, resEnd, 8)
                else -> {
                    val orIndex = raw.indexOf("[$element=")
                    val orEnd = raw.indexOf("]")

                    when {
                        orIndex > -1 && orEnd > -1 -> Triple(orIndex, orEnd, element.length + 2)
                        else -> {
                            val first = raw.indexOf("[$element original=")
                            val end = raw.indexOf("]")
                            val realEnd = end.takeIf { it > -1 } ?: raw.lastIndexOf(" ")

                            // "[video original=" is element.length + 11 characters long, so the
                            // cut begins right after the '='.
                            Triple(first, realEnd, element.length + 11)
                        }
                    }
                }
            }

            return raw.substring(start + len, end)
        } catch (ignore: Exception) {
            return null
        }
    }

    /**
     * Both fields hold the single URL when only one of original and resized is found.
     */
    internal fun parseImage(raw: String): Message.Image? {
        try {
            val resIndex = raw.indexOf("resized=")
            val resEnd = raw.indexOf("]")

            var resized: String? = null
            if (resIndex >= 0 && resEnd > 0) {
                resized = raw.substring(resIndex + 8, resEnd)
            }

            val realEndO = raw.lastIndexOf(" ")
            val realEndN = raw.lastIndexOf("\n")
            val realEndT = raw.lastIndexOf("\t")
            val realEndB = raw.lastIndexOf("]")
            // The last space is preferred, so "[image original=a resized=b]" ends original at the
            // space before resized= and yields "a".
            val realEnd = when {
                realEndO >= 0 -> realEndO
                realEndN >= 0 -> realEndN
                realEndT >= 0 -> realEndT
                realEndB >= 0 -> realEndB
                else -> realEndO
            }

            val orIndex = raw.indexOf("original=")
            val orEnd = raw.indexOf("]")

            var original: String? = null
            val startImage: String
            val endImage: Int
            if (orIndex > -1 && realEnd > -1) {
                startImage = "original="
                // In "[image original=a]" the last space comes before original=, so the first ']'
                // ends the value instead.
                endImage = if (realEnd > orIndex) realEnd else orEnd
            } else {
                startImage = "[image="
                endImage = orEnd
            }
            val og = raw.indexOf(startImage)
            if (og >= 0 && endImage > 0) {
                original = raw.substring(og + startImage.length, endImage)
            }

            return if (original == null && resized != null) {
                Message.Image(resized, resized)
            } else if (original != null && resized == null) {
                Message.Image(original, original)
            } else {
                Message.Image(original, resized)
            }
        } catch (ignore: Exception) {
            return null
        }
    }

    private fun parseImageLink(raw: String) = Message.Link(
        parseImageLinkGetUrl(raw),
        image = parseImageLinkGetImage(raw)
    )

    /**
     * Takes the text between "[image=" and "][/url]"; unlike parseImage, a missing marker throws
     * rather than returning null.
     */
    private fun parseImageLinkGetImage(raw: String): String {
        val startIndex = raw.indexOf("[image=") + 7
        val endIndex = raw.indexOf("][/url]")

        return raw.substring(startIndex, endIndex)
    }

    private fun parseImageLinkGetUrl(raw: String): String {
        val startUrl = raw.indexOf("[url=") + 5
        val endUrl = raw.indexOf("][")
        return raw.substring(startUrl, endUrl)
    }

    /**
     * A raw match containing "[image" is read as an image link, and anything else as a text link.
     */
    internal fun parseLink(raw: String) = if (raw.contains("[image")) parseImageLink(raw) else parseTextLink(raw)

    internal fun parseTextLink(raw: String) = Message.Link(
        parseTextLinkGetUrl(raw),
        parseTextLinkGetTitle(raw)
    )

    /**
     * For "[url=x.com]Site[/url]" the title is "Site", which starts after the first ']'; the URL
     * is "x.com".
     */
    private fun parseTextLinkGetTitle(raw: String): String {
        val startTitle = raw.indexOf("]") + 1
        val endTitle = raw.indexOf("[/url]")
        return raw.substring(startTitle, endTitle)
    }

    private fun parseTextLinkGetUrl(raw: String): String {
        val startUrl = raw.indexOf("[url=") + 5
        val endUrl = raw.indexOfFirst { it == ']' }
        return raw.substring(startUrl, endUrl)
    }

    fun findAudio(text: String) = findMedia("audio", text)

    fun findImages(text: String) = imageRegex.findAll(text)
        .mapNotNull {
            val game = parseImage(it.value) ?: return@mapNotNull null
            return@mapNotNull it.range.first to game
        }.toList().toTypedArray()

    /**
     * Any element other than "video" is searched with audioRegex, and values that are literally
     * the string "null" are dropped.
     */
    fun findMedia(element: String, text: String) = (if (element == "video") videoRegex
    else audioRegex).findAll(text)
        .mapNotNull {
            val game = parseElement(it.value, element) ?: return@mapNotNull null
            return@mapNotNull it.range.first to game
        }
        .filter { it.second != "null" }
        .toList().toTypedArray()

    fun findVideo(text: String) = findMedia("video", text)

    fun getMessageTextWithoutElements(textWithElements: String): String {
        // Prefixes links without a scheme with http://
        fun fixLink(url: String) = if (!url.startsWith("http://", true) && !url.startsWith("https://", true)) "http://$url"
        else url

        var result = textWithElements.trim()
        //Replace links
        result = textLinkRegex.all(result) {
            val link = parseTextLink(it.value)
            """<a href=${fixLink(link.url)}>${link.title}</a>"""
        }

        val sb = StringBuilder(result)

        // Wraps bare URLs in anchors, skipping those that are attribute values
        Patterns.WEB_URL.toRegex().forEach(sb) {
            // A URL right after '=' is already an attribute value, such as an href written by the
            // step above, so it is not wrapped a second time.
            if (it.range.first > 0 && sb[it.range.first - 1] == '=') return@forEach

            var fixed = fixLink(it.value)
            sb.replaceRange(it.range, """<a href=$fixed>${it.value}</a>""")
        }

        // Once the links are rendered, any media or link tags still left are deleted and line
        // breaks become <br>.
        result = (anyRegex + linkRegex).replace(sb, "").trim()

        return result.replace("\n", "<br>")
    }

    /**
     * The search start advances past each piece, so a repeated piece gets its own later position.
     * In "hi [image=a] hi" the pieces are "hi " at 0 and " hi" at 12.
     */
    fun getPositionMessages(txt: String) = run {
        var from = 0
        (anyRegex + imageLinkRegex).split(txt)
        .mapNotNull {
            if (it.isEmpty()) return@mapNotNull null
            val index = txt.indexOf(it, from)
            if (index >= 0) from = index + it.length
            return@mapNotNull if (index >= 0) index to it else null
        }.toTypedArray()
    }

    /**
     * Yields (start index, Link) pairs in match order.
     */
    fun parseLinks(txt: String) = linkRegex.findAll(txt).mapNotNull {
        return@mapNotNull parseLink(it.value) to it.range.first
    }.toList()
        .map { Pair(it.second, it.first) }
        .toTypedArray()

    /**
     * Merges the text pieces with the media and image-link tag matches into one array of (start
     * index, text) ordered by position.
     */
    fun splitElements(txt: String): Array<Pair<Int, String>> {
        val links = getPositionMessages(txt)

        val found = mutableListOf<Pair<Int, String>>()
        val regex = imageLinkRegex.plus(audioRegex).plus(videoRegex).plus(imageRegex)
        regex.all(txt) {
            val result = it.range.first to it.value
            found.add(result)
            return@all it.range.joinToString("")
        }
        val result = (links + found.toTypedArray())
        if (result.size > 1)
            result.sortBy { it.first }

        return result
    }
}
