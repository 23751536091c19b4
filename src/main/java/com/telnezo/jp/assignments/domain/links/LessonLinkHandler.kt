/*
 * Opens a lesson for a clicked link through the shared lesson opener. If lessonId, pathId or the
 * opener is null, it does nothing.
 */
package com.telnezo.jp.assignments.domain.links

import android.content.Context

import com.telnezo.jp.assignments.AssignmentStarter
import com.telnezo.jp.assignments.domain.models.Link

class LessonLinkHandler(private val context: Context): LinkClickHandler {
    override fun handle(link: Link) {
        val lessonId = link.lessonId ?: return
        val pathId = link.pathId ?: return
        AssignmentStarter.lessonOpener?.open(context, lessonId, pathId)
    }
}
