/*
 * Builds a completed-lesson row from a lesson's short info, stamping it with the login and
 * language name that the mapper was built with.
 */
package com.telnezo.jp.data.repository.path

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.completed.CompletedLessonEntity
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo

class LessonToCompletedEntityMapper(
    private val account: Account,
    private val language: Language,
): Mapper<LessonShortInfo, CompletedLessonEntity> {

    /**
     * isCompleted is not copied, because PathCache writes rows only for completed lessons and
     * treats a row's presence as completion.
     */
    override fun map(from: LessonShortInfo): CompletedLessonEntity {
        return CompletedLessonEntity(
            lessonId = from.lessonId,
            appearsIn = from.appearsIn,
            login = account.login,
            language = language.name
        )
    }

}
