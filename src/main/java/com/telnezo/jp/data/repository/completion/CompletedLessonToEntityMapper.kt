/*
 * Turns a completed lesson from the server into a database entity tied to the current account
 * login and language name. A null appearsIn becomes an empty list, so the entity's path list is
 * never null.
 */
package com.telnezo.jp.data.repository.completion

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.completed.CompletedLessonEntity
import com.telnezo.jp.domain.data.network.responses.PathwayCompletedLesson

class CompletedLessonToEntityMapper(
    private val account: Account,
    private val language: Language
) : Mapper<PathwayCompletedLesson, CompletedLessonEntity> {

    override fun map(from: PathwayCompletedLesson): CompletedLessonEntity {
        return CompletedLessonEntity(
            from.lessonId,
            from.appearsIn ?: listOf(),
            account.login,
            language.name
        )
    }
}
