/*
 * Rebuilds a domain Question from a question row and its loaded link rows. The flat fields are
 * copied straight from the row, and the links are converted through the injected link mapper.
 */
package com.telnezo.jp.assignments.data.database.dao.mappers

import com.telnezo.jp.assignments.data.database.dao.entities.QuestionLinkEntity
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionWithLinks
import com.telnezo.jp.assignments.domain.models.Link
import com.telnezo.jp.assignments.domain.models.Question
import com.telnezo.jp.core.data.mappers.Mapper

class QuestionFromEntityMapper(
    private val linkMapper: Mapper<QuestionLinkEntity, Link>,
) : Mapper<QuestionWithLinks, Question> {

    /**
     * The stored options column feeds the _options parameter. Links come from the relation list,
     * so a question saved with null links has no link rows and is rebuilt from an empty list
     * rather than from null.
     */
    override fun map(from: QuestionWithLinks): Question = Question(
        id = from.question.id,
        orderNum = from.question.orderNum,
        answerType = from.question.answerType,
        text = from.question.text,
        description = from.question.description,
        audioUrl = from.question.audioUrl,
        answer = from.question.answer,
        correctAnswer = from.question.correctAnswer,
        points = from.question.points,
        pointsPossible = from.question.pointsPossible,
        feedback = from.question.feedback,
        _options = from.question.options,
        links = linkMapper.map(from.links),
        viewMode = from.question.viewMode,
        isSkippableQuestions = from.question.isSkippableQuestions
    )
}
