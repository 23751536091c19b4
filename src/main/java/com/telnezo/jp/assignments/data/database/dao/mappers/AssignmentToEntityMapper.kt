/*
 * Turns a domain Assignment into the row graph that is written to the database: the assignment
 * row, its question graphs and its description link rows. The assignment id is passed as the
 * second argument to both child mappers. That is how each question row and link row gets the
 * parent key that ties it back to the assignment. The account login and language name are fixed
 * when the mapper is constructed, and the assignment row is tagged with them.
 */
package com.telnezo.jp.assignments.data.database.dao.mappers

import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentDescriptionLinkEntity
import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentEntity
import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentWithQuestions
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionWithLinks
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.assignments.domain.models.Link
import com.telnezo.jp.assignments.domain.models.Question
import com.telnezo.jp.core.data.mappers.DoubleMapper
import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language

/**
 * A single instance tags every assignment row it builds with the same account.login and
 * language.name. A mapper created for one account or language must therefore not be reused for
 * another.
 */
class AssignmentToEntityMapper(
    private val account: Account,
    private val language: Language,
    private val questionsMapper: DoubleMapper<Question, Int, QuestionWithLinks>,
    private val linksMapper: DoubleMapper<Link, Int, AssignmentDescriptionLinkEntity>,
) : Mapper<Assignment, AssignmentWithQuestions> {

    /**
     * For example, an Assignment with id 7 gives question rows and link rows that are all built
     * with assignment id 7 as their second argument.
     */
    override fun map(from: Assignment): AssignmentWithQuestions {
        return AssignmentWithQuestions(
            assignment = mapAssignment(from),
            questions = questionsMapper.map(from.questions, from.id),
            links = linksMapper.map(from.links, from.id)
        )
    }

    /**
     * Copies all domain fields unchanged and adds login and language. These two columns exist only
     * on the stored row and are dropped again when the row is read back.
     */
    private fun mapAssignment(from: Assignment): AssignmentEntity = AssignmentEntity(
        id = from.id,
        title = from.title,
        description = from.description,
        status = from.status,
        hash = from.hash,
        isLocked = from.isLocked,
        isHandGraded = from.isHandGraded,
        isCompleted = from.isCompleted,
        isRetake = from.isRetake,
        isSkippableQuestions = from.isSkippableQuestions,
        isMultipleChoiceQuestionsOnly = from.isMultipleChoiceQuestionsOnly,
        completionDate = from.completionDate,
        gradingDate = from.gradingDate,
        assignedDate = from.assignedDate,
        countOfQuestions = from.countOfQuestions,
        points = from.points,
        maxPoints = from.maxPoints,
        tutorName = from.tutorName,
        tutorImage = from.tutorImage,
        login = account.login,
        language = language.name
    )
}
