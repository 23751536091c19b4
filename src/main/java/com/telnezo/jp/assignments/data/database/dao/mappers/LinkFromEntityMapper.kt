/*
 * Turns a stored assignment description link row into a domain Link by copying type, src and the
 * optional lesson and path ids; the assignment id, login and language are dropped.
 */
package com.telnezo.jp.assignments.data.database.dao.mappers

import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentDescriptionLinkEntity
import com.telnezo.jp.assignments.domain.models.Link
import com.telnezo.jp.core.data.mappers.Mapper

class LinkFromEntityMapper : Mapper<AssignmentDescriptionLinkEntity, Link> {

    override fun map(from: AssignmentDescriptionLinkEntity): Link = Link(
        type = from.type,
        src = from.src,
        lessonId = from.lessonId,
        pathId = from.pathId
    )
}
