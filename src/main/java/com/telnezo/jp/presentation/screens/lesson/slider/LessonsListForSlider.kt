/*
 * Builds the list of Lesson items shown in the lesson slider, either from one path's lessons or
 * from the newest-lessons feed. The public get picks the source from its flags; the path routes go
 * through internalGet, which tries a first load and falls back to the downloaded store and then
 * the remote path request. Path results are sorted, optionally stripped of locked lessons, and
 * mapped to Lesson objects whose content is loaded later through the shared LessonLoader. The
 * wrapped handlers and the path cache are shared by every call on an instance.
 */
package com.telnezo.jp.presentation.screens.lesson.slider

import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.RequestsSessionController
import com.telnezo.jp.core.data.request_handler.builder
import com.telnezo.jp.data.repository.newest.GetNewestRequest
import com.telnezo.jp.data.repository.path.GetDownloadedPathRequest
import com.telnezo.jp.data.repository.path.GetPathRequest
import com.telnezo.jp.domain.models.library.newest.NewestLesson
import com.telnezo.jp.domain.models.library.path.Path
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo
import com.telnezo.jp.domain.services.level.UserLevelManager
import com.telnezo.jp.presentation.screens.lesson.Lesson
import com.telnezo.jp.presentation.screens.lesson.LessonLoader
import com.telnezo.jp.utils.Log

/**
 * pathsCache is used twice: wrapped into pathRequestHandler below and read directly in
 * tryToLoadFromLocal; pathsRH is reached only through that wrapper.
 */
class LessonsListForSlider(private val pathsRH: RequestHandler<GetPathRequest, Path>,
                           private val pathsCache: Cache<GetPathRequest, Path>,
                           private val getDownloadedPathRequestHandler: RequestHandler<GetDownloadedPathRequest, Path>,
                           private val newestRH: RequestHandler<GetNewestRequest, List<NewestLesson>>,
                           newestCache: Cache<GetNewestRequest, List<NewestLesson>>,
                           private val lessonLoader: LessonLoader,
                           private val preferences: Preferences,
                           private val levelManager: UserLevelManager,
                           sessionController: RequestsSessionController
    ) {
    /**
     * Newest handler over newestCache, configured with refreshOncePerSession against the session
     * controller; getFromNewest uses only this wrapper.
     */
    private val newestRequestHandler = newestRH.builder(newestCache)
        .refreshOncePerSession(sessionController)
        .build()

    /**
     * Path handler over pathsCache with the cachable option; the online first attempt and the
     * remote fallback both go through it.
     */
    private val pathRequestHandler = pathsRH.builder(pathsCache)
        .cachable()
        .build()

    /**
     * isOffline picks the first source and is also stored in each Lesson's LazyData, so later
     * content loading uses the same mode; returns an empty list when every source fails.
     */
    private suspend fun internalGet(pathId: Int,
                                    isOffline: Boolean,
                                    throwLocked: Boolean): List<Lesson> {
        Log.log("LessonListForSlider.getInternal: start (pathId = $pathId, isOffline = $isOffline, throwLocked = $throwLocked)")

        // Any exception from the first attempt is logged and replaced by the fallback chain; the
        // elvis only sees null from that fallback, since tryToLoadFromLocal returns a non-null
        // Path.
        val path = try {
            Log.log("LessonListForSlider.getInternal: trying to load from local")
            tryToLoadFromLocal(isOffline, pathId)
        } catch (e: Exception) {
            Log.logException("LessonListForSlider.getInternal: unable to load from local", e)
            getFromDownloadedOrRemote(pathId)
        } ?: return emptyList()

        // Sorting happens before filtering, so kept lessons keep their orderNumber with gaps:
        // lessons 1, 2, 3 with 2 locked give slider numbers 1 and 3.
        val lessons = path.sortLessons().lessonsShortInfo
        Log.log("LessonListForSlider.getInternal: got ${lessons.size} lessons")

        val lessonsFiltered = if (throwLocked)
            lessons.filterNot(LessonShortInfo::isLocked)
        else
            lessons
        Log.log("LessonListForSlider.getInternal: got ${lessonsFiltered.size} lessons filtered")

        // pathTitle comes from the loaded path, while LazyData receives the method's pathId
        // argument rather than each lesson's own pathId.
        return lessonsFiltered.map {
            Lesson(
                lessonId = it.lessonId,
                pathId = it.pathId,
                preloaded = Lesson.PreloadedData(
                    lessonTitle = it.title,
                    pathTitle = path.title,
                    lessonNum = it.orderNumber
                ),
                lazyData = Lesson.LazyData(
                    lessonId = it.lessonId,
                    pathId = pathId,
                    isOffline = isOffline,
                    lessonLoader = lessonLoader
                )
            )
        }
    }

    /**
     * If both the downloaded and remote handlers throw, this logs, prints the second exception and
     * returns null.
     */
    private suspend fun getFromDownloadedOrRemote(pathId: Int): Path? {
        return try {
            getDownloadedPathRequestHandler.handle(GetDownloadedPathRequest(pathId))
        } catch (e: Exception) {
            try {
                pathRequestHandler.handle(GetPathRequest(pathId))
            } catch (e: Exception) {
                Log.log("LessonListForSlider.getInternal.getFromDownloadedOrRemote: unable to handle path request")
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Exceptions from either branch propagate to internalGet, whose fallback retries the
     * downloaded copy and then the remote handler, so an offline call can still reach the remote
     * request.
     */
    private suspend fun tryToLoadFromLocal(isOffline: Boolean, pathId: Int): Path {
        return if (isOffline) {
            getDownloadedPathRequestHandler.handle(GetDownloadedPathRequest(pathId))
        } else {
            // A cached path that has lessons is returned without a request, so the network is only
            // reached on a cache miss or an empty lesson list. The path cache tells a miss by
            // throwing (no library item for the path yet), as CacheFirstRH reads it.
            val path = runCatching { pathsCache.get(GetPathRequest(pathId)) }.getOrNull()

            // A cached path without lessons is requested again
            if (path?.lessonsShortInfo.isNullOrEmpty()) {
                pathRequestHandler.handle(GetPathRequest(pathId))
            } else {
                path!!
            }
        }
    }

    /**
     * throwLocked defaults to true, so callers get only unlocked lessons unless they pass false.
     */
    suspend fun get(pathId: Int,
                    isOffline: Boolean,
                    isFromNewest: Boolean,
                    throwLocked: Boolean = true
    ): List<Lesson> {
        Log.log("LessonsListForSlider.get: start (pathId = $pathId, isOffline = $isOffline, isFromNewest = $isFromNewest, throwLocked = $throwLocked)")

        // getFromNewest always builds online LazyData, so this combination is rejected before any
        // request.
        if (isFromNewest && isOffline)
            throw Exception("Cannot create list of lessons for downloaded lessons and from newest at the same time." +
                    "isOffline can be true or isFromNewest can be true, but not both.")

        // On the newest route the pathId argument is ignored.
        return if (isFromNewest)
            getFromNewest(throwLocked)
        else if (isOffline)
            getFromDownloaded(pathId, throwLocked)
        else
            getFromNotDownloaded(pathId, throwLocked)
    }

    suspend fun getFromDownloaded(pathId: Int, throwLocked: Boolean): List<Lesson> {
        Log.log("LessonListForSlider.getFromDownloaded: start (pathId = $pathId, throwLocked: $throwLocked)")

        return internalGet(pathId, true, throwLocked)
    }

    /**
     * Unlike the path routes, a failing newest request is not caught here and reaches the caller.
     */
    suspend fun getFromNewest(throwLocked: Boolean): List<Lesson> {
        Log.log("LessonsListForSlider.getFromNewest: start (throwLocked = $throwLocked)")
        val items = newestRequestHandler.handle(GetNewestRequest)
        Log.log("LessonsListForSlider.getFromNewest: got ${items.size} items")
        val itemsFiltered = if (throwLocked)
            items.filterNot(NewestLesson::locked)
        else
            items
        Log.log("LessonsListForSlider.getFromNewest: got ${itemsFiltered.size} items filtered")
        // lessonNum is the orderNumber of the appearsIn entry matching the lesson's own pathId:
        // entries for paths 3 and 7, with lesson.pathId 7 and orderNumber 4, give 4; no match
        // gives 0.
        return itemsFiltered.map { lesson ->
            val index = lesson.appearsIn.find { it.pathId == lesson.pathId }?.orderNumber ?: 0

            Lesson(
                lessonId = lesson.lessonId,
                pathId = lesson.pathId,
                preloaded = Lesson.PreloadedData(
                    lessonTitle = lesson.lessonTitle,
                    pathTitle = lesson.pathTitle,
                    lessonNum = index
                ),
                lazyData = Lesson.LazyData(
                    lessonId = lesson.lessonId,
                    pathId = lesson.pathId,
                    isOffline = false,
                    lessonLoader = lessonLoader
                )
            )
        }
    }

    /**
     * Online variant of getFromDownloaded: cache first, then the remote request, with the same
     * fallback chain.
     */
    suspend fun getFromNotDownloaded(pathId: Int, throwLocked: Boolean): List<Lesson> {
        Log.log("LessonListForSlider.getFromNotDownloaded: start (pathId = $pathId, throwLocked: $throwLocked)")

        return internalGet(pathId, false, throwLocked)
    }
}
