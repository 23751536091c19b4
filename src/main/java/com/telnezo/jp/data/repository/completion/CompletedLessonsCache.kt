/*
 * Keeps completed lessons in the local database, scoped to the current account login and language
 * name. get maps every stored entity for that scope back into responses, and clear removes them.
 * save maps the whole list to entities and passes them all to dao.update in one call, spread as
 * varargs.
 */
package com.telnezo.jp.data.repository.completion

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.completed.CompletedLessonEntity
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao
import com.telnezo.jp.domain.data.network.responses.PathwayCompletedLesson

class CompletedLessonsCache(
    private val dao: CompletedLessonsDao,
    private val account: Account,
    private val language: Language,
    private val fromEntityMapper: Mapper<CompletedLessonEntity, PathwayCompletedLesson>,
    private val toEntityMapper: Mapper<PathwayCompletedLesson, CompletedLessonEntity>
) : Cache<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> {

    /**
     * The request argument is not read; the result depends only on the account and the language.
     */
    override suspend fun get(request: GetCompletedLessonsRequest): List<PathwayCompletedLesson> {
        return fromEntityMapper.map(dao.all(account.login, language.name))
    }

    override fun clear() {
        dao.clear(account.login, language.name)
    }

    /**
     * An empty list still calls update, with no entities after the login and language.
     */
    override suspend fun save(data: List<PathwayCompletedLesson>) {
        dao.update(
            account.login,
            language.name,
            *toEntityMapper.map(data).toTypedArray()
        )
    }
}
