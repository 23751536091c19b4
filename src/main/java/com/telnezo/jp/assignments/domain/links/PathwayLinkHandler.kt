/*
 * Opens the pathway named by a link's pathId through the shared pathway opener. If pathId or the
 * opener is null, the click does nothing.
 */
package com.telnezo.jp.assignments.domain.links

import android.content.Context

import com.telnezo.jp.assignments.AssignmentStarter
import com.telnezo.jp.assignments.domain.models.Link

class PathwayLinkHandler(private val context: Context): LinkClickHandler {
    override fun handle(link: Link) {
        val pathId = link.pathId ?: return
        AssignmentStarter.pathwayOpener?.open(context, pathId)
    }
}
