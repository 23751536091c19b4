/*
 * Builds a domain Assignment from a loaded AssignmentWithQuestions graph. It combines the
 * assignment row, its question graphs and its description link rows. Each part goes through its
 * own injected mapper, so the question and link conversion rules live in those mappers. This class
 * only copies the flat assignment fields.
 */
package com.telnezo.jp.assignments.data.database.dao.mappers

import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentDescriptionLinkEntity
import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentEntity
import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentWithQuestions
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionWithLinks
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.assignments.domain.models.Link
import com.telnezo.jp.assignments.domain.models.Question
import com.telnezo.jp.core.data.mappers.Mapper

class AssignmentFromEntityMapper(
    private val questionsMapper: Mapper<QuestionWithLinks, Question>,
    private val linksMapper: Mapper<AssignmentDescriptionLinkEntity, Link>,
) : Mapper<AssignmentWithQuestions, Assignment> {

    /**
     * Passes the whole question and link lists to the list form of each injected mapper. It then
     * hands both finished lists to mapAssignment, so the child objects are built before the
     * Assignment that holds them.
     */
    override fun map(from: AssignmentWithQuestions): Assignment {
        return mapAssignment(
            from.assignment,
            questionsMapper.map(from.questions),
            linksMapper.map(from.links)
        )
    }

    /**
     * Copies every field one to one from the entity. The login and language kept on the entity are
     * not carried into the domain model, so an Assignment loaded from storage does not record
     * which account or language it was stored under.
     */
    private fun mapAssignment(
        from: AssignmentEntity,
        questions: List<Question>,
        links: List<Link>,
    ): Assignment = Assignment(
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
        questions = questions,
        links = links,
    )
}
