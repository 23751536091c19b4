/*
 * Turns a stored question link row into a domain Link by copying type, src and the nullable lesson
 * and path ids; the question id, login and language are left out.
 */
package com.telnezo.jp.assignments.data.database.dao.mappers

import com.telnezo.jp.assignments.data.database.dao.entities.QuestionLinkEntity
import com.telnezo.jp.assignments.domain.models.Link
import com.telnezo.jp.core.data.mappers.Mapper

class LinkFromQuestionLinkEntityMapper : Mapper<QuestionLinkEntity, Link> {

    override fun map(from: QuestionLinkEntity): Link = Link(
        type = from.type,
        src = from.src,
        lessonId = from.lessonId,
        pathId = from.pathId
    )
}
