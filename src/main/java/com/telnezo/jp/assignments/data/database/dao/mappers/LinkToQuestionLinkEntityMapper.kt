/*
 * Builds the database row for one question link. The Link's fields are combined with the owning
 * question's id and tagged with the login and language name this mapper was created with.
 */
package com.telnezo.jp.assignments.data.database.dao.mappers

import com.telnezo.jp.assignments.data.database.dao.entities.QuestionLinkEntity
import com.telnezo.jp.assignments.domain.models.Link
import com.telnezo.jp.core.data.mappers.DoubleMapper
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language

class LinkToQuestionLinkEntityMapper(
    private val account: Account,
    private val language: Language,
) : DoubleMapper<Link, Int, QuestionLinkEntity> {

    /**
     * The questionId argument becomes part of the row's composite key together with type and src.
     * Two links with the same type and src on one question therefore map to the same key.
     */
    override fun map(link: Link, questionId: Int): QuestionLinkEntity {
        return QuestionLinkEntity(
            questionId = questionId,
            type = link.type,
            src = link.src,
            lessonId = link.lessonId,
            pathId = link.pathId,
            login = account.login,
            language = language.name
        )
    }
}
