/*
 * Unit tests, with no Android setup, of two assignment rules: when AssignmentValidator refuses to
 * start an assignment, and what TestingState sends on submit. assignment builds a minimal
 * Assignment in which only the status, retake flag, completion, grading date and questions vary.
 */
package com.telnezo.jp.assignments

import com.telnezo.jp.assignments.AssignmentStarter.AssignmentCannotBeTakenException
import com.telnezo.jp.assignments.AssignmentStarter.OverdueAssignmentException
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.assignments.domain.models.Question
import com.telnezo.jp.assignments.domain.models.QuestionWrapper
import com.telnezo.jp.assignments.screens.questions.testing.TestingState
import com.telnezo.jp.assignments.views.OptionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AssignmentRulesTest {

    private fun assignment(status: String, retake: Boolean = false, completed: Boolean = false,
                           gradingDate: String? = null, questions: List<Question> = listOf()) = Assignment(
        id = 7, title = "Unit 1", description = "", status = status, hash = "h", isLocked = false,
        isHandGraded = false, isCompleted = completed, isRetake = retake, isSkippableQuestions = false,
        isMultipleChoiceQuestionsOnly = true, gradingDate = gradingDate, countOfQuestions = questions.size,
        points = 0f, maxPoints = 0f, tutorName = null, tutorImage = null, questions = questions, links = listOf()
    )

    @Test
    fun startingIsRefusedWhenOverdueOrTakenButNotGradedUnlessItIsARetake() {
        val validator = AssignmentValidator()
        // Overdue is refused unless it is a retake. A completed assignment is refused while
        // ungraded and allowed once it has a grading date. validate returns null to allow the
        // start.
        assertTrue(validator.validate(assignment("overdue")) is OverdueAssignmentException)
        assertNull(validator.validate(assignment("overdue", retake = true)))
        assertTrue(validator.validate(assignment("ready", completed = true)) is AssignmentCannotBeTakenException)
        assertNull(validator.validate(assignment("graded", completed = true, gradingDate = "2024-01-02")))
        assertNull(validator.validate(assignment("new")))
    }

    @Test
    fun submittingSendsTheTypedAnswerOrTheOneBasedChosenOption() {
        val q1 = Question(id = 11, orderNum = 1, description = "", _options = listOf("a", "b"))
        val q2 = Question(id = 12, orderNum = 2, description = "", answer = "typed")
        val wrappers = listOf(
            QuestionWrapper(q1, listOf(OptionView.Status.NONE, OptionView.Status.SELECTED)),
            QuestionWrapper(q2, listOf())
        )
        // Position 1 is the second of two questions, hence isLastQuestion. Both count as answered:
        // q1 by its selected option and q2 by its typed answer.
        val state = TestingState(wrappers, assignment("new", questions = listOf(q1, q2)), position = 1)
        assertEquals(listOf(0, 1), state.answeredQuestions)
        assertTrue(state.isLastQuestion)
        val submit = TestingState.GoToSubmitScreen.fromQuestionWrappers(wrappers, 99)
        // Options are sent one-based, so SELECTED at index 1 of q1 becomes "2". The typed answer
        // is sent as it is, and both are keyed by question id.
        assertEquals(mapOf(11 to "2", 12 to "typed"), submit.answers.answers)
        assertEquals(99, submit.studentAssignmentId)
    }
}
