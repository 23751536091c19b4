package com.telnezo.jp.assignments.domain.links

import android.content.Context

import com.telnezo.jp.assignments.domain.models.Link
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.utils.expansions.openWebsite

class WebLinkHandler(
    private val context: Context,
    private val language: Language,
): LinkClickHandler {

    override fun handle(link: Link) {
        // Relative links are resolved against the language's base URL
        val url = when {
            // Only the leading "../" is replaced. For example, "../a/../b" becomes
            // baseUrl + "a/../b".
            link.src.startsWith("../") -> link.src.replaceFirst("../", language.baseUrl)
            else -> link.src
        }
        // Links that are not relative are opened unchanged.
        context.openWebsite(url)
    }
}
