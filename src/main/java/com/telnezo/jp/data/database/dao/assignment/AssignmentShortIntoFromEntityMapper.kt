/*
 * Turns a stored row back into a domain AssignmentShortInfo, copying each field across. It drops
 * pathId, login and language, which only scope the stored row.
 */
package com.telnezo.jp.data.database.dao.assignment

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.domain.models.library.path.AssignmentShortInfo

class AssignmentShortIntoFromEntityMapper: Mapper<AssignmentShortInfoEntity, AssignmentShortInfo> {

    /**
     * The result no longer shows which path, account or language it was read under, so callers
     * keep that context themselves.
     */
    override fun map(from: AssignmentShortInfoEntity) = AssignmentShortInfo(
        id = from.id, _title = from._title,
        locked = from.locked, handGraded = from.handGraded, number = from.number,
        hash = from.hash, completed = from.completed, completionDate = from.completionDate,
        status = from.status, multipleChoiceQuestionsOnly = from.multipleChoiceQuestionsOnly,
        retakeAllowed = from.retakeAllowed, questionsCount = from.questionsCount,
        points = from.points, maxPoints = from.maxPoints
    )

}
