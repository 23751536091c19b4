/*
 * Contract for downloading either one prepared DownloadingLesson or a path's lesson list, backed
 * by an exposed DownloadingQueue, with a settable parallel-download count.
 */
package com.telnezo.jp.domain.services.download.lessons

import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson
import kotlin.Pair

interface DownloadLessonService {
    var countOfParallelDownloads: Int
    val queue: DownloadingQueue

    fun downloadLesson(lessonForDownloading: DownloadingLesson)
    fun downloadLessons(pathId: Int, pathTitle: String, lessons: List<LessonShortInfo>)
    fun stopDownloadingLessons(lessons: List<Pair<Int, Int>>)
    fun subscribeOnDownloadingErrors(listener: OnDownloadingErrorListener)
    /**
     * Takes no listener argument, unlike subscribeOnDownloadingErrors.
     */
    fun unsubscribeOnDownloadingErrors()
    fun unsuspendDownloads()
}
