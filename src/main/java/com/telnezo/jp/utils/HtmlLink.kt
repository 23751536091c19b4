/*
 * Link record whose url setter removes every single and double quote character, so a quoted href
 * is stored bare.
 */
package com.telnezo.jp.utils

class HtmlLink {
    private var _link = ""
    var linkText: String = ""
    var linkInnerText: String = ""

    var url: String
        get() = _link
        set(value) { _link = replaceInvalidChar(value) }

    private fun replaceInvalidChar(link: String): String =
        link.replace(Regex("'"), "").replace(Regex("\""), "")
}
