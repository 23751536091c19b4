/*
 * Room DAO that stores assignments with their questions, question links, description links and
 * chosen options, with reads and clears filtered by language and login. The composite inserts
 * nest: the list helper calls the per-assignment insert, which writes the assignment row, then
 * each question followed by its links, then the description links. Only the per-item methods are
 * @Transaction, so the list-level helpers commit item by item.
 */
package com.telnezo.jp.assignments.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentDescriptionLinkEntity
import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentEntity
import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentWithQuestions
import com.telnezo.jp.assignments.data.database.dao.entities.ChosenOptionEntity
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionEntity
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionLinkEntity
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionWithLinks

@Dao
interface AssignmentsDao {

    /**
     * Uses Room's default ABORT conflict strategy, so inserting an existing primary key throws;
     * row ids come back in argument order.
     */
    @Insert
    fun insertAssignments(vararg assignments: AssignmentEntity): List<Long>

    @Delete
    fun delete(vararg assignments: AssignmentEntity)

    @Insert
    fun insertAssignmentLink(vararg questions: AssignmentDescriptionLinkEntity): List<Long>

    @Delete
    fun delete(vararg questions: AssignmentDescriptionLinkEntity)

    @Query("")
    @Transaction
    fun query(id: Int, language: String, login: String): AssignmentWithQuestions?

    @Query("")
    @Transaction
    fun query(language: String, login: String): List<AssignmentWithQuestions>

    @Query("")
    fun clearAnswer(assignmentId: Int, language: String, login: String)

    @Query("")
    fun queryOptions(assignmentId: Int, language: String, login: String): List<ChosenOptionEntity>

    /**
     * Null when no chosen option matches.
     */
    @Query("")
    fun queryOption(assignmentId: Int, questionId: Int, language: String, login: String): ChosenOptionEntity?

    @Query("")
    fun clearOptions(assignmentId: Int, language: String, login: String)

    /**
     * Matches by primary key; if no row matches, nothing changes.
     */
    @Update
    fun updateQuestionAnswer(question: QuestionEntity)

    @Insert
    fun insertOption(chosenOption: ChosenOptionEntity): Long

    /**
     * Order is assignment, then questions with links, then description links; an exception in any
     * step rolls back the whole call, and an empty link list inserts nothing.
     */
    @Transaction
    fun insertAssignments(assignmentWithQuestions: AssignmentWithQuestions) {
        val assignmentEntity = assignmentWithQuestions.assignment
        val questions = assignmentWithQuestions.questions
        val questionsLinks = assignmentWithQuestions.links

        insertAssignments(assignmentEntity)
        insertQuestionsWithLinks(questions)
        insertAssignmentLink(*questionsLinks.toTypedArray())
    }

    /**
     * Each assignment commits in its own transaction, so a failure on the third leaves the first
     * two stored; an empty list does nothing.
     */
    fun insertAssignmentsWithQuestions(assignmentsWithQuestions: List<AssignmentWithQuestions>) {
        assignmentsWithQuestions.forEach {
            insertAssignments(it)
        }
    }

    @Insert
    fun insertQuestion(vararg questions: QuestionEntity): List<Long>

    @Delete
    fun delete(vararg questions: QuestionEntity)

    @Insert
    fun insertQuestionLink(links: List<QuestionLinkEntity>): List<Long>

    @Query("")
    fun  isAssignmentStarted(assignmentId: Int): Int

    /**
     * The question row is written before its links; when called from insertAssignments, this joins
     * that outer transaction.
     */
    @Transaction
    fun insertQuestionWithLinks(questionWithLinks: QuestionWithLinks) {
        val question = questionWithLinks.question
        val links = questionWithLinks.links

        insertQuestion(question)
        insertQuestionLink(links)
    }

    /**
     * Without an outer transaction, each question commits separately.
     */
    fun insertQuestionsWithLinks(questionsWithLinks: List<QuestionWithLinks>) {
        questionsWithLinks.forEach { questionWithLinks ->
            insertQuestionWithLinks(questionWithLinks)
        }
    }

    @Query("")
    fun clear(language: String, login: String)

    @Query("")
    fun updatePoints(assignmentId: Int, points: Float)
}
