/*
 * Builds a Path that holds only the lessons of a path stored on the device. handle first lists the
 * downloaded lessons from storage, then takes lesson short info from the database. If that is
 * empty, it builds short info from the downloaded lesson details, and only as a last resort
 * fetches it from the remote API. The list is filtered to downloaded ids, completion flags are set
 * from the completed-lessons table, and title, type and layout come from the library item fetcher.
 * Any failure other than cancellation yields an empty placeholder Path.
 */
package com.telnezo.jp.data.repository.path

import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoDao
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoEntity
import com.telnezo.jp.data.repository.library.LibraryItemFetcher
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.network.responses.PathResponse
import com.telnezo.jp.domain.models.library.path.Path
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import kotlin.coroutines.cancellation.CancellationException

class DownloadedPathDataSource(
    private val innovativeAPI: InnovativeAPI,
    private val lessonShortInfoDao: LessonShortInfoDao,
    private val completedLessonsDao: CompletedLessonsDao,
    private val account: Account,
    private val language: Language,
    private val storage: Storage,
    private val internetConnectionService: InternetConnectionService,
    private val fromEntityMapper: Mapper<LessonShortInfoEntity, LessonShortInfo>,
    private val libraryItemFetcher: LibraryItemFetcher,
) : RequestHandler<GetDownloadedPathRequest, Path>, CloudRepository {

    override suspend fun handle(request: GetDownloadedPathRequest): Path {
        val pathId = request.pathId
        val lessonsManager = storage.lessonsManager
        // The downloaded lesson details serve twice: their ids filter the final list, and they are
        // the fallback source of short info.
        val listOfDownloadedLessons = lessonsManager.getListOfDownloadedLessons(pathId)
        val downloadedLessonsIds = listOfDownloadedLessons.map { it.lessonId }

        // Declared var because the two fallbacks below may replace it; the database query is
        // scoped by login, language name and path id.
        var lessonsShortInfo: List<LessonShortInfo> = fromEntityMapper.map(
            lessonShortInfoDao.queryLessonsShortInfo(
                account.login,
                language.name,
                pathId
            )
        )

        // Second source: short info is synthesized from downloaded details, with orderNumber
        // counted from 1 in list order, so the third downloaded lesson gets orderNumber 3.
        if (lessonsShortInfo.isEmpty()) {
            lessonsShortInfo = listOfDownloadedLessons.mapIndexed { index, lessonDetails ->
                mapLessonDetailsToLessonShortInfo(index + 1, lessonDetails)
            }
        }

        return try {
            // Reached only when the database has no rows and no lesson is downloaded, so the
            // filter below keeps nothing from the remote list; a failed fetch falls to the
            // Exception branch.
            if (lessonsShortInfo.isEmpty()) {
                lessonsShortInfo = loadLessonsShortInfoFromRemote(request)
            }

            // Keeps only short info whose lessonId is among the downloaded ids; contains on a List
            // scans it once per item.
            val downloadedLessons =
                lessonsShortInfo.filter { downloadedLessonsIds.contains(it.lessonId) }

            // Sets isCompleted in place on the kept objects, which are the same objects later
            // copied into the Path's ArrayList.
            updateCompletion(downloadedLessons, pathId)

            // Inside the try, so a failure to fetch the library item also produces the placeholder
            // Path.
            val libraryItem = libraryItemFetcher.getLibraryItem(pathId)

            Path(
                pathId = pathId,
                title = libraryItem.title,
                type = libraryItem.type,
                lessonsShortInfo = ArrayList(downloadedLessons),
                layoutType = libraryItem.layoutType
            )
        } catch (e: CancellationException) {
            // Caught before Exception so coroutine cancellation propagates instead of being turned
            // into the placeholder Path.
            throw e
        } catch (e: Exception) {
            // Any other Exception above, including a failed remote fetch, yields an empty path with an
            // empty title, type "Audio" and no layout instead of an error.
            Path(
                pathId = pathId,
                title = "",
                type = "Audio",
                lessonsShortInfo = ArrayList(),
                layoutType = null
            )
        }
    }

    private suspend fun loadLessonsShortInfoFromRemote(request: GetDownloadedPathRequest): List<LessonShortInfo> {
        // makeRequest wraps the API call with the connection service; only the path's short info
        // list is taken from the response.
        val response: PathResponse.Data = makeRequest(internetConnectionService) {
            innovativeAPI.getPath(
                request.pathId,
                account.key
            )
        }
        return response.path.lessonsShortInfo
    }

    /**
     * Copies only what LessonDetails supplies; duration is 0, thumbnail is empty, appearsIn is
     * empty, originalContext gets an empty string and 0, and isLocked is false.
     */
    private fun mapLessonDetailsToLessonShortInfo(
        index: Int,
        it: LessonDetails
    ): LessonShortInfo {
        return LessonShortInfo(
            lessonId = it.lessonId,
            title = it.title,
            layoutType = it.layoutType,
            duration = 0,
            orderNumber = index,
            number = it.lessonNumberInPath,
            thumbnail = "",
            isLocked = false,
            pathId = it.pathId,
            isCompleted = it.isCompleted,
            appearsIn = listOf(),
            originalContext = LessonShortInfo.OriginalContext("", 0)
        )
    }

    /**
     * Completion is read from the completed-lessons table for this login, language and path,
     * replacing whatever isCompleted the source carried.
     */
    private fun updateCompletion(downloadedLessons: List<LessonShortInfo>, pathId: Int) {
        val completedLessons =
            completedLessonsDao.allForPath(
                pathId = pathId,
                login = account.login,
                language = language.name
            )
        // A lesson counts as completed when any completed record shares its lessonId; each lesson
        // scans the whole completed list.
        downloadedLessons.forEach { lessonShortInfo ->
            lessonShortInfo.isCompleted =
                completedLessons.any { it.lessonId == lessonShortInfo.lessonId }
        }
    }

}
