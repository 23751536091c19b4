/*
 * Stores the newest-lessons list in the local database under the current account's login and the
 * language's name. The two injected mappers convert between domain models and entities in each
 * direction. get reads the scoped entities and maps them back, save maps the lessons and passes
 * them to the DAO's update, and clear removes the rows for that same login and language.
 */
package com.telnezo.jp.data.repository.newest

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.newest.NewestLessonEntity
import com.telnezo.jp.data.database.dao.newest.NewestLessonsDao
import com.telnezo.jp.domain.models.library.newest.NewestLesson

class NewestCache(
    private val dao: NewestLessonsDao,
    private val account: Account,
    private val language: Language,
    private val toEntityMapper: Mapper<NewestLesson, NewestLessonEntity>,
    private val fromEntityMapper: Mapper<NewestLessonEntity, NewestLesson>,
) : Cache<GetNewestRequest, List<NewestLesson>> {

    override suspend fun get(request: GetNewestRequest): List<NewestLesson> {
        val entities = dao.queryLessons(account.login, language.name)
        return fromEntityMapper.map(entities)
    }

    override suspend fun save(data: List<NewestLesson>) {
        val entities = toEntityMapper.map(data)
        // Entities are spread as varargs; using the same login and language pair as get keeps
        // writes and reads in one scope.
        dao.updateLessons(account.login, language.name, *entities.toTypedArray())
    }

    override fun clear() {
        dao.clear(account.login, language.name)
    }

}
