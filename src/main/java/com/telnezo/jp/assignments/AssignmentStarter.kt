/*
 * Defines how an assignment is started by id inside a FragmentActivity, with progress and outcome
 * reported through Callback, and the exceptions that explain why an assignment cannot be opened or
 * taken. The companion start stores the lesson and pathway openers in shared internal fields,
 * resolves an error handler, and then hands the request to a starter built by the factory from
 * AssignmentsComponent. Each companion call overwrites whatever openers an earlier call stored.
 */
package com.telnezo.jp.assignments

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.telnezo.jp.assignments.di.AssignmentsComponent
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.core.data.request_handler.wrappers.TryOriginThenCacheRH

interface AssignmentStarter {

    interface Callback {
        fun onProgress()
        fun onError(e: Exception)
        fun onSuccess()
    }

    interface PathwayOpener {
        fun open(context: Context, pathId: Int)
    }

    interface LessonOpener {
        fun open(context: Context, lessonId: Int, pathId: Int)
    }

    abstract class AssignmentStarterException(
        m: String,
        cause: Throwable? = null
    ) : Exception(m, cause)

    class AssignmentCannotBeOpenedException(
        assignmentId: Int,
        cause: Throwable? = null
    ) : AssignmentStarterException("Unable to open assignment with id: $assignmentId", cause) {

        /**
         * Yields the origin exception only when the cause is a
         * TryOriginThenCacheRH.OriginThenCacheException; any other cause, or no cause, gives null.
         */
        val originException: Exception?
            get() = (cause as? TryOriginThenCacheRH.OriginThenCacheException)?.originException
    }

    /**
     * A null completionDate gives the generic message; otherwise the date is interpolated through
     * its string form.
     */
    class AssignmentCannotBeTakenException(assignment: Assignment) : AssignmentStarterException(
        if (assignment.completionDate == null) {
            "You already took this assignment but it has not been graded yet."
        } else {
            "You took this assignment on ${assignment.completionDate} but it has not been graded yet."
        },
        null
    )

    /**
     * Chooses the message the same way, on assignedDate instead of completionDate.
     */
    class OverdueAssignmentException(assignment: Assignment) : AssignmentStarterException(
        if (assignment.assignedDate == null) {
            "This assignment was assigned to you, but it has expired."
        } else {
            "This assignment was assigned to you on ${assignment.assignedDate}, but it has expired."
        },
        null
    )

    class NotMultipleChoiceAssignmentException(assignment: Assignment) : AssignmentStarterException(
        "Assignment with id: ${assignment.id} cannot be opened with Assignment module.",
        null
    )

    fun start(
        assignmentId: Int,
        activity: FragmentActivity,
        callback: Callback,
        errorHandler: AssignmentErrorHandler
    )

    companion object {

        // Null until the companion start first runs, and shared by every starter after that.
        internal var pathwayOpener: PathwayOpener? = null

        internal var lessonOpener: LessonOpener? = null

        fun start(
            assignmentId: Int,
            activity: FragmentActivity,
            callback: Callback,
            lessonOpener: LessonOpener,
            pathwayOpener: PathwayOpener,
            errorHandler: AssignmentErrorHandler? = null
        ) {
            // Both openers are stored before the starter is built, so anything that reads these
            // fields during this start sees the openers passed in this call.
            this.lessonOpener = lessonOpener
            this.pathwayOpener = pathwayOpener
            val di = AssignmentsComponent.get()
            // Without a caller-supplied handler, a DefaultAssignmentErrorHandler is made from the
            // activity and the component's logger, so the starter always receives a non-null
            // handler.
            val handler = errorHandler ?: DefaultAssignmentErrorHandler(activity, di.logger)
            di.starterFactory.buildStarter().start(assignmentId, activity, callback, handler)
        }
    }
}
