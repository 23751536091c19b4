/*
 * Starts an assignment from a tablet row with the same AssignmentStarter.start call as the phone
 * path. It passes the assignment id, the fragment's activity, the given callback, the lesson
 * opener and a fresh PathwayOpener.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import com.telnezo.jp.assignments.AssignmentStarter.LessonOpener
import com.telnezo.jp.PathwayOpener
import com.telnezo.jp.assignments.AssignmentStarter
import com.telnezo.jp.domain.models.my_assignment.MyAssignment

internal class TabletStartCallback(
    private val assignment: MyAssignment,
    private val fragment: MyAssignmentsFragment,
    private val lessonOpener: LessonOpener
) : (AssignmentStarter.Callback) -> Unit {
    override fun invoke(callback: AssignmentStarter.Callback) {
        AssignmentStarter.start(
            assignment.id,
            fragment.requireActivity(),
            callback,
            lessonOpener,
            PathwayOpener()
        )
    }
}
