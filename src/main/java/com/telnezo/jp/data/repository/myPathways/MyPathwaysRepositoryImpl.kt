/*
 * Keeps the pathway list for the current account login and language in the local database and
 * mirrors changes to the server through MyPathwaysAPI. Writes go to the database first and reach
 * the server only when InternetConnectionService reports a connection. Adds that cannot be sent
 * are recorded in AddedNotSynced. Removals write a deletion row after deleting the pathway. Reads
 * prefer the server, saving its result locally and into the library table, and fall back to local
 * rows, whose completion counts are refreshed from completed lessons.
 */
package com.telnezo.jp.data.repository.myPathways

import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.LocalRepository
import com.telnezo.jp.core.data.mappers.DoubleMapper
import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao
import com.telnezo.jp.data.database.dao.library.LibraryDao
import com.telnezo.jp.data.database.dao.library.LibraryEntity
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity
import com.telnezo.jp.data.database.dao.myPathways.MyPathwaysDao
import com.telnezo.jp.data.repository.library.LibraryItemFetcher
import com.telnezo.jp.domain.data.network.MyPathwaysAPI
import com.telnezo.jp.domain.data.repository.myPathways.AddedNotSynced
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysLocalSaver
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysRepository
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.domain.models.library.pathway.MyPathway
import com.telnezo.jp.utils.expansions.toJSONArray

class MyPathwaysRepositoryImpl(

    val api: MyPathwaysAPI,
    private val dao: MyPathwaysDao,
    private val libraryDao: LibraryDao,

    private val libraryItemFetcher: LibraryItemFetcher,
    private val libraryEntityToMyPathwayMapper: DoubleMapper<LibraryEntity, Int, MyPathwayEntity>,
    private val entityToPathwayMapper: Mapper<MyPathwayEntity, MyPathway>,
    private val libraryItemToEntityMapper: Mapper<LibraryItem, LibraryEntity>,

    private val internetConnectionService: InternetConnectionService,
    private val completedLessonsDao: CompletedLessonsDao,
    val account: Account,
    private val language: Language,
    private val saverToDb: MyPathwaysLocalSaver,
    private val addedNotSynced: AddedNotSynced,
) : MyPathwaysRepository, CloudRepository, LocalRepository {

    /**
     * The deletion row is written before any network call, so local state changes even when
     * offline.
     */
    override suspend fun remove(pathId: Int) {
        dao.deletePathway(pathId, account.login, language.name)
        val deletionPathway = MyPathwayEntity.deletionPathway(
            pathId,
            account.login,
            language.name
        )
        dao.insertPathway(deletionPathway)

        if (internetConnectionService.isInternetAvailable()) {
            makeRequest(internetConnectionService) { api.remove(pathId, account.key) }
        }
    }

    override suspend fun remove(libraryItem: MyPathway) {
        remove(libraryItem.pathId)
    }

    /**
     * The new entity gets the current local pathway count as the mapper's Int argument, so 4
     * stored pathways give 4. When offline, or when the request throws, the id goes to
     * addedNotSynced, and the local row stays in both cases.
     */
    @Throws(LocalRepository.NoDataFoundInLocalException::class)
    override suspend fun add(pathId: Int) {
        val item = libraryItemFetcher
            .getLibraryItem(pathId)
            .let(libraryItemToEntityMapper::map)
            .let {
                libraryEntityToMyPathwayMapper.map(it, getAllFromLocal().size)
            }

        dao.insertPathway(item)

        if (!internetConnectionService.isInternetAvailable()) {
            addedNotSynced.add(pathId)
            return
        }

        try {
            makeRequest(internetConnectionService) { api.add(pathId, account.key) }
        } catch (e: Exception) {
            e.printStackTrace()
            addedNotSynced.add(pathId)
        }
    }

    /**
     * The previous list is read before the new one is saved, so ids missing from paths can still
     * be found. Each missing id is deleted and replaced with a deletion row: past ids 1, 2, 3 with
     * new ids 1, 3 remove 2. The new id order goes to the server as one JSON array. The method
     * returns true whenever it does not throw.
     */
    override suspend fun edit(paths: List<MyPathway>): Boolean {
        val past = getAll()
        saverToDb.save(paths)
        past
            .filter { pastItem ->
                paths.none { it.pathId == pastItem.pathId }
            }
            .forEach { removed ->
                dao.deletePathway(removed.pathId, account.login, language.name)
                val deletionPathway = MyPathwayEntity.deletionPathway(
                    removed.pathId,
                    account.login,
                    language.name
                )
                dao.insertPathway(deletionPathway)
            }

        if (internetConnectionService.isInternetAvailable()) makeRequest(internetConnectionService) {
            api.edit(paths.map { it.pathId }.toJSONArray(), account.key)
        }

        return true
    }

    /**
     * Any exception from the remote fetch falls back to local rows, so an online caller can still
     * get locally stored data.
     */
    override suspend fun getAll(): List<MyPathway> =
        if (!internetConnectionService.isInternetAvailable()) getAllFromLocal() else try {
            getAllFromRemote()
        } catch (e: Exception) {
            getAllFromLocal()
        }

    override suspend fun getAllFromLocal(): List<MyPathway> {
        // Rows with a negative pathId are left out of the result.
        val result = dao
            .queryPathways(account.login, language.name)
            .filter { it.pathId >= 0 }

        // Sets completed in place on each entity: the grouped completed-lesson count for its
        // pathId, else the library row's completed value, else 0. If no completed lessons exist at
        // all, stored values stay unchanged.
        fun updateCompletion(list: List<MyPathwayEntity>) {
            if (list.isEmpty()) return
            val completedList = completedLessonsDao.allGroupByPathId(account.login, language.name)
            if (completedList.isEmpty()) return
            val libraryEntities = libraryDao.queryLibrary(account.login, language.name)

            list
                .forEach { entity ->
                    try {
                        entity.completed =
                            completedList.find { it.pathId == entity.pathId }?.count
                                ?: libraryEntities.find { it.pathId == entity.pathId }?.completed
                                ?: 0
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        }

        result
            .apply { updateCompletion(this) }

        return entityToPathwayMapper.map(result)
    }

    @Throws(CloudRepository.Error::class)
    override suspend fun getAllFromRemote(): List<MyPathway> {
        // The fetched list is saved to the pathway table before mode is copied onto it.
        val result = makeRequest(internetConnectionService) { api.getAll(account.key) }
            .also { saverToDb.save(it) }

        // Carry the locally stored 'mode' over to the pathways fetched from the server
        libraryDao
            .queryLibrary(account.login, language.name)
            .let { originalItems ->
                originalItems
                    .filter { it.pathId in (originalItems.map(LibraryEntity::pathId) union result.map { it.pathId }) }
            }
            .forEach { entity ->
                val item = result.find { it.pathId == entity.pathId }
                // Pathways with no matching library row keep whatever mode they already had.
                item?.mode = entity.mode
            }

        // This runs after the mode copy, so the library rows written here carry the locally stored
        // mode.
        MyPathwayToLibraryEntityMapper(account.login, language.name).map(result)
            .toTypedArray()
            .let { libraryDao.insertLessons(*it) }

        return result
    }

    /**
     * This goes through getAll, so it may make a network request.
     */
    override suspend fun isExists(pathId: Int) = getAll().any { it.pathId == pathId }

    override suspend fun isExistsInLocal(pathId: Int) = getAllFromLocal().any { it.pathId == pathId }

}
