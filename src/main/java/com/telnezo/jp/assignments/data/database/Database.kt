/*
 * Declares the storage operations the assignments code relies on, keyed by assignment and question
 * ids: chosen options, the current assignment and its results, saved answers, and hand-graded
 * text.
 */
package com.telnezo.jp.assignments.data.database

import com.telnezo.jp.assignments.data.responses.AssignmentResult
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.assignments.domain.models.Question

interface Database {

	fun isAssignmentStarted(assignmentId: Int): Boolean

	/**
	 * The return type is a non-null Int, so an implementation has to return some value even when
	 * nothing was selected.
	 */
	fun getSelectedOption(assignmentId: Int, questionId: Int): Int

	fun selectOption(assignmentId: Int, questionId: Int, option: Int)

	fun getCountOfChosenOptions(assignmentId: Int): Int

	fun isAllQuestionsAnswered(assignmentId: Int): Boolean

	fun getCurrentAssignment(): Assignment?

	fun getCurrentAssignmentId(): Int?

	fun getStudentAssignmentId(): Int?

	fun setCurrentAssignment(assignmentId: Int)

	fun saveCurrentAssignment(studentAssignmentId: Int, assignment: Assignment)

	fun saveAnswer(question: Question, assignmentId: Int)

	fun clearAnswer(assignmentId: Int)

	fun getCurrentResults(): AssignmentResult?

	fun updateResults(assignmentId: Int, testingResult: AssignmentResult)

	fun clearSelectedOptions(assignmentId: Int)

	fun updateQuestionViewMode(viewMode: String)

	fun saveHandGradedAnswer(assignmentId: Int, questionId: Int, answer: String)
	/**
	 * Also non-null: an implementation must return a String even when no answer was saved for the
	 * pair.
	 */
	fun getHandGradedAnswer(assignmentId: Int, questionId: Int): String
}
