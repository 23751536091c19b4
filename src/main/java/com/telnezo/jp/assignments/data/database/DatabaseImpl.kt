/*
 * Implements the assignments Database by keeping the current assignment id and student assignment
 * id in preferences and sending everything else to the DAO. Most DAO calls are narrowed by the
 * account's login and the language's name. getCurrentAssignment and getCurrentResults read the
 * stored id and then load and map the assignment from the DAO. For that to return anything,
 * setCurrentAssignment or saveCurrentAssignment must have run first. Chosen options and
 * hand-graded answers both go into the option text of a ChosenOptionEntity.
 */
package com.telnezo.jp.assignments.data.database

import com.telnezo.jp.assignments.data.database.dao.AssignmentsDao
import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentWithQuestions
import com.telnezo.jp.assignments.data.database.dao.entities.ChosenOptionEntity
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionWithLinks
import com.telnezo.jp.assignments.data.preferences.Preferences
import com.telnezo.jp.assignments.data.responses.AssignmentResult
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.assignments.domain.models.Question
import com.telnezo.jp.core.data.mappers.DoubleMapper
import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language

class DatabaseImpl(
    private val dao: AssignmentsDao,
    private val assignmentFromEntityMapper: Mapper<AssignmentWithQuestions, Assignment>,
    private val questionToEntityMapper: DoubleMapper<Question, Int, QuestionWithLinks>,
    private val preferences: Preferences,
    private val account: Account,
    private val language: Language
) : com.telnezo.jp.assignments.data.database.Database {

    /**
     * Looks the assignment up by id, language name and login, and throws a plain Exception when
     * there is none. getCurrentResults catches this and returns null, but getCurrentAssignment
     * lets it propagate.
     */
    private fun getAssignment(assignmentId: Int): Assignment {
        val assignmentEntity = dao.query(assignmentId, language.name, account.login)
        if (assignmentEntity == null) throw Exception("No assignment with id $assignmentId in database")
        return assignmentFromEntityMapper.map(assignmentEntity)
    }

    override fun isAssignmentStarted(assignmentId: Int): Boolean {
        // The DAO returns a number, and only exactly 1 counts as started. This query passes just
        // the id, with no login or language.
        return dao.isAssignmentStarted(assignmentId) == 1
    }

    override fun setCurrentAssignment(assignmentId: Int) {
        preferences.saveCurrentAssignmentId(assignmentId)
    }

    /**
     * Only the assignment's id is kept, not the object, so getCurrentAssignment later reloads it
     * through the DAO.
     */
    override fun saveCurrentAssignment(studentAssignmentId: Int, assignment: Assignment) {
        preferences.saveCurrentAssignmentId(assignment.id)
        preferences.saveStudentAssignmentId(studentAssignmentId)
    }

    override fun getCurrentAssignmentId(): Int? {
        return preferences.currentAssignmentId
    }

    override fun getCurrentAssignment(): Assignment? {
        val assignmentId = preferences.currentAssignmentId
        return if (assignmentId != null)
            getAssignment(assignmentId)
        else
            null
    }

    override fun getStudentAssignmentId(): Int? {
        return preferences.studentCurrentAssignmentId
    }

    /**
     * Returns null both when no id is stored and when the stored id no longer loads. Otherwise it
     * packs the loaded assignment's points and questions.
     */
    override fun getCurrentResults(): AssignmentResult? {
        val assignmentId = preferences.currentAssignmentId

        if (assignmentId != null) {
            val assignment = try {
                getAssignment(assignmentId)
            } catch (e: Exception) {
                return null
            }
            return AssignmentResult(assignment.points, assignment.questions)
        }

        return null
    }

    /**
     * The option index is stored as decimal text, for example 2 becomes "2", which
     * getSelectedOption parses back.
     */
    override fun selectOption(assignmentId: Int, questionId: Int, option: Int) {
        val entity = ChosenOptionEntity(
            assignmentId = assignmentId.toLong(),
            questionId = questionId.toLong(),
            option = option.toString(),
            login = account.login,
            language = language.name
        )
        dao.insertOption(entity)
    }

    /**
     * Free text goes into the same option field, so getSelectedOption for such a question hits a
     * NumberFormatException and returns -1.
     */
    override fun saveHandGradedAnswer(assignmentId: Int, questionId: Int, answer: String) {
        val entity = ChosenOptionEntity(
            assignmentId = assignmentId.toLong(),
            questionId = questionId.toLong(),
            option = answer,
            login = account.login,
            language = language.name
        )
        dao.insertOption(entity)
    }

    /**
     * Gives an empty string when no record exists for the question.
     */
    override fun getHandGradedAnswer(assignmentId: Int, questionId: Int): String {
        return dao.queryOption(
            assignmentId,
            questionId,
            language.name,
            account.login
        )?.option.orEmpty()
    }

    override fun clearSelectedOptions(assignmentId: Int) {
        dao.clearOptions(assignmentId, language.name, account.login)
    }

    override fun updateQuestionViewMode(viewMode: String) {
        // The view mode is stored with each question by saveAnswer; there is nothing kept apart.
    }

    /**
     * Returns -1 when there is no record or when the stored text is not an integer.
     */
    override fun getSelectedOption(assignmentId: Int, questionId: Int): Int {
        return try {
            dao.queryOption(assignmentId, questionId, language.name, account.login)?.option?.toInt()
                ?: -1
        } catch (e: NumberFormatException) {
            -1
        }
    }

    override fun getCountOfChosenOptions(assignmentId: Int): Int {
        return dao.queryOptions(assignmentId, language.name, account.login).size
    }

    /**
     * The mapper builds a QuestionWithLinks, but only its question part is written, through
     * updateQuestionAnswer.
     */
    override fun saveAnswer(question: Question, assignmentId: Int) {
        val questionEntity = questionToEntityMapper.map(question, assignmentId).question
        dao.updateQuestionAnswer(questionEntity)
    }

    override fun updateResults(assignmentId: Int, testingResult: AssignmentResult) {
        // All questions are mapped before anything is written. Points are then updated before the
        // questions and their links are inserted.
        val questionEntities = questionToEntityMapper.map(testingResult.questions, assignmentId)
        dao.updatePoints(assignmentId, testingResult.points)
        dao.insertQuestionsWithLinks(questionEntities)
    }

    override fun isAllQuestionsAnswered(assignmentId: Int): Boolean {
        val assignment = dao.query(assignmentId, language.name, account.login)

        val questions = assignment?.questions
        // True when the assignment loads with no questions, or when every question has a non-empty
        // answer. Otherwise it compares the chosen-option count with the question count. For
        // example, with 3 questions, one unanswered, and 2 chosen options, 2 >= 3 gives false. If
        // the assignment is not found, the size falls back to 0, and any count passes.
        return when {
            questions != null && questions.isEmpty() -> true

            questions != null && questions.find { question ->
                val answer = question.question.answer
                answer.isNullOrEmpty()
            } == null -> true

            else -> {
                val selectedOptions = getCountOfChosenOptions(assignmentId)
                selectedOptions >= (assignment?.questions?.size ?: 0)
            }
        }
    }

    override fun clearAnswer(assignmentId: Int) {
        dao.clearAnswer(assignmentId, language.name, account.login)
    }
}
