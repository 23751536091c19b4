/*
 * Builds the stored row for a domain AssignmentShortInfo. The path id comes from the caller, and
 * login and language are read from the injected objects on each call.
 */
package com.telnezo.jp.data.database.dao.assignment

import com.telnezo.jp.core.data.mappers.DoubleMapper
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.models.library.path.AssignmentShortInfo

class AssignmentShortIntoToEntityMapper(
    private val account: Account,
    private val language: Language
): DoubleMapper<AssignmentShortInfo, Int, AssignmentShortInfoEntity> {

    /**
     * Login and language are part of the key, so a delete made through this mapper hits only the
     * current account's and language's rows. For example, id 5 on path 2 maps to the key (5, 2,
     * login, language name).
     */
    override fun map(from: AssignmentShortInfo, pathId: Int) = AssignmentShortInfoEntity(
        id = from.id, pathId = pathId, _title = from._title, locked = from.locked,
        handGraded = from.handGraded, number = from.number, hash = from.hash,
        completed = from.completed, completionDate = from.completionDate, status = from.status,
        multipleChoiceQuestionsOnly = from.multipleChoiceQuestionsOnly,
        retakeAllowed = from.retakeAllowed, questionsCount = from.questionsCount,
        points = from.points, maxPoints = from.maxPoints, login = account.login,
        language = language.name
    )

}
