/*
 * Maps a short lesson summary to a completed-lesson row for the account and language fixed at
 * construction, with appearsIn holding only the summary's own path id, so each row made here names
 * a single path.
 */
package com.telnezo.jp.data.database.dao.completed

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo

class ShortLessonInfoToCompletedEntity(
    private val account: Account,
    private val language: Language
): Mapper<LessonShortInfo, CompletedLessonEntity> {
    override fun map(from: LessonShortInfo) = CompletedLessonEntity(
        lessonId = from.lessonId,
        appearsIn = listOf(from.pathId),
        login = account.login,
        language = language.name
    )
}
