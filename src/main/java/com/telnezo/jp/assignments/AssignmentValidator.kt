/*
 * Checks whether an assignment may be started, returning the exception that describes why not, or
 * null; a retake passes both checks.
 */
package com.telnezo.jp.assignments

import com.telnezo.jp.assignments.AssignmentStarter.AssignmentCannotBeTakenException
import com.telnezo.jp.assignments.AssignmentStarter.OverdueAssignmentException
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.assignments.domain.models.Assignment.Status.OVERDUE

class AssignmentValidator {
    fun validate(assignment: Assignment): Exception? {
        return when {
            assignment.statusEnum == OVERDUE && !assignment.isRetake ->
                OverdueAssignmentException(assignment)
            // Reached only if the overdue case failed to match, so the overdue error wins when
            // both conditions hold.
            assignment.isCompleted && assignment.gradingDate == null && !assignment.isRetake && assignment.isMultipleChoiceQuestionsOnly ->
                AssignmentCannotBeTakenException(assignment)
            else -> null
        }
    }
}
