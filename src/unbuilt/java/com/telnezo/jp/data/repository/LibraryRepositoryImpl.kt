/*
 * Serves library items for the current account token and language, either from the server or from
 * the local database. getLibrary fetches from the server until one fetch succeeds, then reads the
 * database until refreshLibrary clears the flag. It falls back to the database when offline or
 * when the fetch raises CloudRepository.Error. Fetched items are written into the library table.
 * Completion values from CompletionRepository are copied onto items after every read. Single-item
 * lookups try the library table, then the user's pathways, before throwing.
 */
package com.telnezo.jp.data.repository

import com.telnezo.jp.data.database.dao.library.LibraryDao
import com.telnezo.jp.data.database.dao.library.LibraryEntity
import com.telnezo.jp.data.database.dao.library.LibraryEntityToModelMapper
import com.telnezo.jp.data.database.dao.library.LibraryModelToEntityMapper
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity
import com.telnezo.jp.data.database.dao.myPathways.MyPathwaysDao
import com.telnezo.jp.data.repository.base.CloudRepository
import com.telnezo.jp.data.repository.base.LocalRepository
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.repository.CompletionRepository
import com.telnezo.jp.domain.data.repository.LibraryRepository
import com.telnezo.jp.domain.mappers.Mapper
import com.telnezo.jp.domain.mappers.TripleMapper
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.domain.services.account.Account
import com.telnezo.jp.domain.services.internet.InternetConnectionService

/**
 * Database rows are stored and queried by account.token plus language, while the remote call uses
 * account.key.
 */
open class LibraryRepositoryImpl(
    private val libraryDAO: LibraryDao,
    private val myPathwaysDao: MyPathwaysDao,
    private val internetConnectionService: InternetConnectionService,
    private val libraryModelToEntityMapper: TripleMapper<LibraryItem, String, String, LibraryEntity> = LibraryModelToEntityMapper(),
    private val libraryEntityToModelMapper: Mapper<LibraryEntity, LibraryItem> = LibraryEntityToModelMapper(),
    private val myPathwayEntityToLibraryItemMapper: Mapper<MyPathwayEntity, LibraryItem>,
    private val account: Account,
    private val language: String,
    private val api: InnovativeAPI,
    private val completionRepository: CompletionRepository
) : LibraryRepository,
    LocalRepository,
    CloudRepository {
    // Once the library has been loaded from the server, later reads use the local copy
    private var hasFetchedRemote = false

    /**
     * Online, the flag is cleared and the server is queried directly, so a CloudRepository.Error
     * propagates instead of falling back as in getLibrary; offline this defers to getLibrary,
     * which then reads local data.
     */
    override suspend fun refreshLibrary(): List<LibraryItem> {
        return if (!internetConnectionService.isConnected()) getLibrary() else {
            hasFetchedRemote = false
            fetchLibraryFromRemote()
        }
    }

    @Throws(LocalRepository.NoDataFoundInLocalException::class)
    override suspend fun getLibraryItem(pathId: Int): LibraryItem {
        // Library rows win over pathways with the same pathId; only items found in the library
        // table get their completion applied.
        return getItemFromLibrary(pathId) ?: getItemFromMyPathways(pathId)
        ?: throw LocalRepository.NoDataFoundInLocalException("Was not found LibraryItem with pathId = $pathId")
    }

    override suspend fun getLibrary(): List<LibraryItem> {
        // Once hasFetchedRemote is true, every call reads the database until refreshLibrary resets
        // it.
        return if (hasFetchedRemote || !internetConnectionService.isConnected()) {
            getLibraryFromLocal()
        } else {
            try {
                fetchLibraryFromRemote()
            } catch (e: CloudRepository.Error) {
                getLibraryFromLocal()
            }
        }
    }

    override suspend fun getLibraryFromLocal(): List<LibraryItem> {
        return libraryDAO.getAllLibraryEntities(account.token, language)
            .filter { it.type != "Normal" }
            .let(libraryEntityToModelMapper::mapAll)
            .also { applyCompletions(it) }
    }

    suspend fun fetchLibraryFromRemote(): List<LibraryItem> {
        val response = fetchData(internetConnectionService) { api.getLibrary(account.key) }
        // Completions are refreshed before applyCompletions runs below, so the fetched list
        // carries current values.
        completionRepository.updateCompletions()
        return response
            .library
            .also { hasFetchedRemote = true }
            .also { applyCompletions(it) }
            .also { library ->
                libraryModelToEntityMapper.mapAll(library, account.token, language)
                    .toTypedArray()
                    .let { libraryDAO.insertAll(*it) }
            }
    }

    private suspend fun getItemFromLibrary(pathId: Int): LibraryItem? {
        return libraryDAO.findLibraryEntity(
            account.token,
            language,
            pathId
        )?.let(libraryEntityToModelMapper::map)?.also { applyCompletion(it) }
    }

    private suspend fun getItemFromMyPathways(pathId: Int): LibraryItem? {
        return myPathwaysDao.getAllMyPathways(account.token, language)
            .firstOrNull { it.pathId == pathId }?.let(myPathwayEntityToLibraryItemMapper::map)
    }


    suspend fun applyCompletion(item: LibraryItem) {
        // Overwrites completed with whatever the repository returns for this pathId.
        item.completed = completionRepository.getCompletion(item.pathId)
    }

    suspend fun applyCompletions(list: List<LibraryItem>) {
        // Each entry updates only the first item with that pathId, and items with no entry keep
        // their value; entries {5=2} on items with pathIds [3, 5] set item 5 to 2 and leave item 3
        // unchanged.
        completionRepository.getCompletions().forEach { entry: Map.Entry<Int, Int> ->
            list.firstOrNull { it.pathId == entry.key }?.completed = entry.value
        }
    }
}
