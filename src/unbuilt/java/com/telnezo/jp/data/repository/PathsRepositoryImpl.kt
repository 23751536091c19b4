/*
 * Serves learning paths by pairing a library item with its lesson short infos, fetching from the
 * API when online and otherwise reading the local database. A remote fetch refreshes completion
 * data, loads the path and stores its lesson infos in the DAO, which is what later lets
 * fetchFromLocal succeed offline. getDownloadedPath narrows a path to the lessons that storage
 * reports as downloaded. Local rows are looked up by account token, language and path id.
 */
package com.telnezo.jp.data.repository

import android.support.annotation.VisibleForTesting
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoDao
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoEntity
import com.telnezo.jp.data.database.dao.library.LibraryDao
import com.telnezo.jp.data.repository.base.CloudRepository
import com.telnezo.jp.data.repository.base.LocalRepository
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.network.responses.PathResponse
import com.telnezo.jp.domain.data.repository.CompletionRepository
import com.telnezo.jp.domain.data.repository.LessonShortInfoRepository
import com.telnezo.jp.domain.data.repository.LibraryRepository
import com.telnezo.jp.domain.data.repository.PathsRepository
import com.telnezo.jp.domain.mappers.DoubleMapper
import com.telnezo.jp.domain.mappers.Mapper
import com.telnezo.jp.domain.models.library.path.Path
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo
import com.telnezo.jp.domain.services.account.Account
import com.telnezo.jp.domain.services.internet.InternetConnectionService

class PathsRepositoryImpl(
    private val lessonShortInfoDao: LessonShortInfoDao,
    libraryDao: LibraryDao,
    private val innovativeApi: InnovativeAPI,
    private val libraryRepository: LibraryRepository,
    private val lessonShortInfoRepository: LessonShortInfoRepository,
    private val completionRepository: CompletionRepository,
    private val internetConnectionService: InternetConnectionService,
    private val storage: Storage,
    private val account: Account,
    private val language: String,
    private val toEntityMapper: DoubleMapper<LessonShortInfo, Int, LessonShortInfoEntity>,
    private val fromEntityMapper: Mapper<LessonShortInfoEntity, LessonShortInfo>
) : PathsRepository, CloudRepository, LocalRepository {

    /**
     * When online, the remote fetch runs only to refresh the cache. Its returned path is discarded
     * and the downloaded view is rebuilt from local data. A CloudRepository.Error from it is not
     * caught here.
     */
    override suspend fun refreshDownloadedPath(id: Int): Path {
        return if (internetConnectionService.isConnected()) {
            fetchFromRemote(id)
            getDownloadedPath(id)
        } else {
            getDownloadedPath(id)
        }
    }

    override suspend fun getDownloadedPath(id: Int): Path {
        val downloadedPath = storage.getLessonsManager().getDownloadedLessons(id)
        val downloadedLessonIds = downloadedPath.map { it.lessonId }
        // Stored short infos first, then ones built from the downloaded lessons, then the full path
        val localLessonsShortInfo = lessonShortInfoRepository.getLessonsShortInfo(id).let {
            // Infos built from downloaded lessons take their position from download order, so the
            // first lesson gets 1. The remaining fields get fixed defaults.
            if (it.isNotEmpty())
                it
            else
                downloadedPath.mapIndexed { index, it ->
                LessonShortInfo(
                    it.lessonId, it.title, it.layoutType, 0, index + 1, "", false, it.pathId, it.isCompleted, LessonShortInfo.OriginalContext("", 0))
            }
        }.let {
            // Only reached when there are no stored infos and no downloaded lessons. getPath may
            // then use the network.
            it.ifEmpty { getPath(id).lessonsShortInfo }
        }
        // Keeps only downloaded lessons, in the order of the info list. For example, infos for
        // lessons 1, 2 and 3 with only lesson 2 downloaded leave a single entry.
        val filteredLocalLessonsShortInfo = localLessonsShortInfo.filter { downloadedLessonIds.contains(it.lessonId) }
        val path = libraryRepository.getLibraryItem(id)
        return Path(
            id,
            path.title,
            lessonsShortInfo = ArrayList(filteredLocalLessonsShortInfo),
            type = path.type
        )
    }

    /**
     * Only CloudRepository.Error falls back to the local cache. fetchFromLocal can still throw
     * NoDataFoundInLocalException.
     */
    override suspend fun getPath(id: Int): Path {
        return if (internetConnectionService.isConnected()) {
            try {
                fetchFromRemote(id)
            } catch (e: CloudRepository.Error) {
                fetchFromLocal(id)
            }
        } else fetchFromLocal(id)
    }

    @Throws(LocalRepository.NoDataFoundInLocalException::class)
    override suspend fun fetchFromLocal(id: Int): Path {
        val libraryItem = libraryRepository.getLibraryItem(id)
        val lessonsShortInfo = lessonShortInfoDao.getByPathId(account.getToken(), language, id)
        // A library item with no cached lesson infos also counts as no data.
        if (libraryItem == null || lessonsShortInfo.isEmpty())
            throw LocalRepository.NoDataFoundInLocalException("No library item found with id = $id")
        return Path(
            id,
            libraryItem.title,
            lessonsShortInfo = ArrayList(fromEntityMapper.mapAll(lessonsShortInfo)),
            type = libraryItem.type
        )
    }

    @Throws(CloudRepository.Error::class)
    override suspend fun fetchFromRemote(id: Int): Path {
        // Completion data is refreshed before the path request, and a failure there stops the
        // fetch before anything is cached.
        completionRepository.refresh()
        val path = fetchFromRemoteWithoutCaching(id)
        // The path id is passed to the mapper so each stored entity belongs to this path, matching
        // the getByPathId lookup.
        val lessonsShortInfo = toEntityMapper.mapAll(path.lessonsShortInfo, id)
        lessonShortInfoDao.insert(*lessonsShortInfo.toTypedArray())
        return path
    }

    @VisibleForTesting
    @Throws(CloudRepository.Error::class)
    suspend fun fetchFromRemoteWithoutCaching(id: Int): Path {
        val answer = fetchData(internetConnectionService) {
            innovativeApi.getPath(id, account.getKey())
        }
        return (answer as PathResponse.Data).path!!
    }

}
