/*
 * Implements Database in memory, with answers kept in a nested map and the current assignment in
 * plain fields. Chosen options and hand-graded answers share the one map, just as they share one
 * field in the DAO version. Writes of questions, results and view mode do nothing.
 * isAllQuestionsAnswered returns a public flag that callers set directly, and
 * getCountOfChosenOptions returns 0.
 */
package com.telnezo.jp.assignments.data.database

import com.telnezo.jp.assignments.data.responses.AssignmentResult
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.assignments.domain.models.Question

import java.util.HashMap

class DatabaseStub : Database {

    /**
     * The outer key is the assignment id and the inner key is the question id. Each value is
     * either an option index as text or a hand-graded answer.
     */
    private val selectedOptions: HashMap<Int, HashMap<Int, String>> = hashMapOf()
    var isAllQuestionsAnswered: Boolean = false
    private var assignmentId: Int? = null
    private var studentAssignmentId: Int? = null
    private var assignment: Assignment? = null
    private var results: AssignmentResult? = null

    override fun saveAnswer(question: Question, assignmentId: Int) {
        // DO NOTHING
    }

    override fun updateResults(assignmentId: Int, testingResult: AssignmentResult) {
        // DO NOTHING
    }

    /**
     * Replaces the inner map with an empty one, so isAssignmentStarted turns false for this id.
     */
    override fun clearSelectedOptions(assignmentId: Int) {
        selectedOptions[assignmentId] = hashMapOf()
    }

    override fun updateQuestionViewMode(viewMode: String) {
        // DO NOTHING
    }

    override fun getStudentAssignmentId(): Int? {
        return studentAssignmentId
    }

    override fun getCurrentResults(): AssignmentResult? {
        return results
    }

    /**
     * Prefers the id of the assignment from saveCurrentAssignment over the one from
     * setCurrentAssignment. For example, after saving assignment 3, setCurrentAssignment(5) still
     * leaves this returning 3.
     */
    override fun getCurrentAssignmentId(): Int? {
        val a = assignment

        return if (a != null) {
            a.id
        } else {
            assignmentId
        }
    }

    override fun isAssignmentStarted(assignmentId: Int): Boolean {
        // Answers live only in selectedOptions here, so an assignment with one of them is started.
        return selectedOptions[assignmentId]?.isNotEmpty() == true
    }

    override fun setCurrentAssignment(assignmentId: Int) {
        this.assignmentId = assignmentId
    }

    override fun saveCurrentAssignment(studentAssignmentId: Int, assignment: Assignment) {
        this.assignment = assignment
        this.studentAssignmentId = studentAssignmentId
    }

    override fun getCurrentAssignment(): Assignment? {
        return assignment
    }

    /**
     * The inner map is created on first use, which is why the following !! cannot fail.
     */
    override fun selectOption(assignmentId: Int, questionId: Int, option: Int) {
        if (!selectedOptions.containsKey(assignmentId)) {
            selectedOptions[assignmentId] = hashMapOf()
        }

        selectedOptions[assignmentId]!!.put(questionId, option.toString())
    }

    override fun saveHandGradedAnswer(assignmentId: Int, questionId: Int, answer: String) {
        if (!selectedOptions.containsKey(assignmentId)) {
            selectedOptions[assignmentId] = hashMapOf()
        }

        selectedOptions[assignmentId]!!.put(questionId, answer)
    }

    override fun getHandGradedAnswer(assignmentId: Int, questionId: Int): String {
        return selectedOptions[assignmentId]?.get(questionId).orEmpty()
    }

    /**
     * Returns -1 for an unknown assignment, a missing question, or text that is not an integer,
     * such as a hand-graded answer.
     */
    override fun getSelectedOption(assignmentId: Int, questionId: Int): Int {
        if (!selectedOptions.containsKey(assignmentId)) {
            return -1
        }

        return try {
            selectedOptions[assignmentId]?.get(questionId)?.toInt() ?: -1
        } catch (e: Exception) {
            -1
        }
    }

    override fun clearAnswer(assignmentId: Int) {
        // Empties the existing inner map in place. For an id with no map it does nothing.
        selectedOptions[assignmentId]?.clear()
    }

    override fun getCountOfChosenOptions(assignmentId: Int): Int {
        return 0
    }

    override fun isAllQuestionsAnswered(assignmentId: Int): Boolean {
        return isAllQuestionsAnswered
    }
}
