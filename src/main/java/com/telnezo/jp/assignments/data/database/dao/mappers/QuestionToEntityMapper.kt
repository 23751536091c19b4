/*
 * Turns a domain Question into a QuestionWithLinks graph for storage. The question row gets the
 * assignment id passed by the caller, while each link row is keyed by the question's own id. Login
 * and language name are fixed when the mapper is constructed, and both the question row and,
 * through the injected link mapper, its link rows are tagged with them.
 */
package com.telnezo.jp.assignments.data.database.dao.mappers

import com.telnezo.jp.assignments.data.database.dao.entities.QuestionEntity
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionLinkEntity
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionWithLinks
import com.telnezo.jp.assignments.domain.models.Link
import com.telnezo.jp.assignments.domain.models.Question
import com.telnezo.jp.core.data.mappers.DoubleMapper
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language

/**
 * The account and language given here tag only the question row. The injected link mapper applies
 * its own account and language to the link rows, so the two mappers need to be built with the same
 * values.
 */
class QuestionToEntityMapper(
    private val account: Account,
    private val language: Language,
    private val linkToEntityMapper: DoubleMapper<Link, Int, QuestionLinkEntity>,
) : DoubleMapper<Question, Int, QuestionWithLinks> {

    /**
     * The assignmentId argument is written only to the question row. The link rows are instead
     * tied to the question through question.id, matching the relation in QuestionWithLinks.
     */
    override fun map(question: Question, assignmentId: Int): QuestionWithLinks {
        // A null links value is treated as an empty list, so a question without links gets no link
        // rows rather than failing.
        return QuestionWithLinks(
            question = QuestionEntity(
                id = question.id,
                assignmentId = assignmentId,
                orderNum = question.orderNum,
                answerType = question.answerType,
                feedback = question.feedback,
                text = question.text,
                description = question.description,
                audioUrl = question.audioUrl,
                answer = question.answer,
                correctAnswer = question.correctAnswer,
                points = question.points,
                pointsPossible = question.pointsPossible,
                options = question._options,
                viewMode = question.viewMode,
                isSkippableQuestions = question.isSkippableQuestions,
                login = account.login,
                language = language.name
            ),
            links = linkToEntityMapper.map(question.links ?: emptyList(), question.id)
        )
    }
}
