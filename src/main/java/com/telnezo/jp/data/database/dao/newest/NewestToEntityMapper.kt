/*
 * Builds cache rows from domain lessons and stamps each row with the account and language the
 * mapper was created for.
 */
package com.telnezo.jp.data.database.dao.newest

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.models.library.newest.NewestLesson

/**
 * One mapper instance serves exactly one login and language pair.
 */
class NewestToEntityMapper(
    private val account: Account,
    private val language: Language
) : Mapper<NewestLesson, NewestLessonEntity> {
    override fun map(from: NewestLesson): NewestLessonEntity {
        return NewestLessonEntity(
            lessonId = from.lessonId,
            lessonTitle = from.lessonTitle,
            pathTitle = from.pathTitle,
            pathId = from.pathId,
            level = from.level,
            layoutType = from.layoutType,
            locked = from.locked,
            duration = from.duration,
            url = from.url,
            appearsIn = from.appearsIn,
            login = account.login,
            language = language.name
        )
    }
}
