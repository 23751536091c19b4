/*
 * Builds the database row for one assignment description link. It takes the Link's own fields and
 * adds the owning assignment id passed by the caller. Each row is also stamped with the login and
 * language name fixed at construction.
 */
package com.telnezo.jp.assignments.data.database.dao.mappers

import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentDescriptionLinkEntity
import com.telnezo.jp.assignments.domain.models.Link
import com.telnezo.jp.core.data.mappers.DoubleMapper
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language

class LinkToAssignmentLinkEntityMapper(
    private val account: Account,
    private val language: Language,
) : DoubleMapper<Link, Int, AssignmentDescriptionLinkEntity> {

    /**
     * The assignmentId argument comes from the parent Assignment's id. It is the value that joins
     * this row back to that assignment when the data is read.
     */
    override fun map(link: Link, assignmentId: Int): AssignmentDescriptionLinkEntity {
        return AssignmentDescriptionLinkEntity(
            assignmentId = assignmentId,
            type = link.type,
            src = link.src,
            lessonId = link.lessonId,
            pathId = link.pathId,
            login = account.login,
            language = language.name
        )
    }
}
