/*
 * Routes taps on links in a text view to a handler for each link type. The tapped URL is matched
 * against the known links by src, and the link's type selects the lesson, path or web handler.
 */
package com.telnezo.jp.assignments.domain.links

import android.content.Context
import com.telnezo.jp.assignments.domain.models.Link
import com.telnezo.jp.common_views.listeners.TextViewLinkHandler
import com.telnezo.jp.core.domain.models.Language

class AssignmentLinksHandler(
    private val links: List<Link>,
    context: Context,
    language: Language,
    private val lessonLinkClickHandler: LinkClickHandler = LessonLinkHandler(context),
    private val pathLinkClickHandler: PathwayLinkHandler = PathwayLinkHandler(context),
    private val webLinkHandler: LinkClickHandler = WebLinkHandler(context, language),
) : TextViewLinkHandler() {

    override fun onLinkClick(url: String?) {
        // A null or unknown URL matches nothing and is ignored; with duplicate src values the
        // first match wins.
        val link = links.find { it.src == url } ?: return
        when (link.type) {
            "lesson" -> lessonLinkClickHandler.handle(link)
            "path" -> pathLinkClickHandler.handle(link)

            else -> webLinkHandler.handle(link)
        }
    }
}
