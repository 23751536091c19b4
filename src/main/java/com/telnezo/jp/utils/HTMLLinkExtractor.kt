/*
 * Finds case-insensitive <a ...>...</a> matches, turns every href value in an anchor's attributes
 * into an HtmlLink, and strips tags from the anchor's content for its inner text.
 */
package com.telnezo.jp.utils

import java.util.regex.Matcher
import java.util.regex.Pattern

class HTMLLinkExtractor {
    private var matcherTag: Matcher? = null
    private val patternATag: Pattern =
        Pattern.compile(HTML_A_TAG_PATTERN)
    private val patternLink: Pattern =
        Pattern.compile(HTML_A_HREF_TAG_PATTERN)
    private val patternAnyTag: Pattern =
        Pattern.compile(HTML_TAG_PATTERN)

    /**
     * Parse html code and returns ArrayList of link ([HtmlLink])
     *
     * @param html html page to grab links from
     */
    fun grabHTMLLinks(html: String): ArrayList<HtmlLink> {
        val result = ArrayList<HtmlLink>()
        matcherTag = patternATag.matcher(html)
        while (matcherTag!!.find()) {
            val href = matcherTag!!.group(1)
            val linkText = matcherTag!!.group(2)
            // One anchor with several href matches yields several links that share the same text.
            val matcherLink = patternLink.matcher(href)
            while (matcherLink.find()) {
                val url = matcherLink.group(1)
                val patternAnyTag = patternAnyTag.matcher(linkText)
                val linkNode = HtmlLink()
                linkNode.url = url!!
                linkNode.linkText = linkText!!
                linkNode.linkInnerText = linkText
                // replaceAll strips every tag in one pass, so <b>Go</b> becomes Go, and tag-free
                // text stays as it is.
                while (patternAnyTag.find()) { linkNode.linkInnerText = patternAnyTag.replaceAll("") }
                result.add(linkNode)
            }
        }
        return result
    }

    companion object {
        /**
         * Without DOTALL the dot skips newlines, so anchors whose content spans lines are not
         * matched.
         */
        private const val HTML_A_TAG_PATTERN = "(?i)<a([^>]+)>(.+?)</a>"
        private const val HTML_TAG_PATTERN = "<.+?>"
        /**
         * Group 1 keeps the surrounding quotes, which the HtmlLink.url setter removes.
         */
        private const val HTML_A_HREF_TAG_PATTERN = "\\s*(?i)href\\s*=\\s*(\"([^\"]*\")|'[^']*'|([^'\">\\s]+))"
    }
}
