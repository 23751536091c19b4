/*
 * Stores library items in the database for each account login and language, mapping between
 * LibraryItem and LibraryEntity. get applies completion again through the
 * LibraryCompletionUpdater, so cached items show completion the same way as fresh ones.
 */
package com.telnezo.jp.data.repository.library

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.library.LibraryDao
import com.telnezo.jp.data.database.dao.library.LibraryEntity
import com.telnezo.jp.domain.models.library.LibraryItem

class LibraryCache(
    private val dao: LibraryDao,
    private val account: Account,
    private val language: Language,

    private val fromEntityMapper: Mapper<LibraryEntity, LibraryItem>,
    private val toEntityMapper: Mapper<LibraryItem, LibraryEntity>,

    private val completionUpdater: LibraryCompletionUpdater
): Cache<GetLibraryRequest, List<LibraryItem>> {

    override fun clear() {
        dao.clear(account.login, language.name)
    }

    override suspend fun get(request: GetLibraryRequest): List<LibraryItem> {
        val result = fromEntityMapper.map(
            dao.queryLibrary(account.login, language.name).filter {
                it.mode == request.mode
            }
        )

        completionUpdater.update(result)

        return result
    }

    override suspend fun save(data: List<LibraryItem>) {
        val entities = toEntityMapper.map(data).toTypedArray()
        // The spread passes the mapped array as varargs to a single insert call.
        dao.insertLessons(*entities)
    }
}
