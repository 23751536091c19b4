/*
 * Builds the lesson screen's success state by combining stored lesson details, the lesson's path,
 * local download status and download-queue progress. loadLesson reads the lesson and path from
 * repositories. It takes the lesson from storage.lessonsManager.updateFilesPaths when the lesson
 * is downloaded and a deep clone otherwise, and returns it alongside the repository lesson as
 * originLesson.
 */
package com.telnezo.jp.presentation.screens.lesson

import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.repository.LessonDetailsRepository
import com.telnezo.jp.domain.data.repository.PathsRepository
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueue
import com.telnezo.jp.presentation.screens.lesson.slider.page.LessonDataState
import com.rits.cloning.Cloner

class LessonLoader(
    private val lessonDetailsRepository: LessonDetailsRepository,
    private val pathsRepository: PathsRepository,
    private val storage: Storage,
    private val queue: DownloadingQueue,
) {

    suspend fun loadLesson(lessonId: Int, pathId: Int, isOffline: Boolean): LessonDataState.Success {
        val giveawayLesson = lessonDetailsRepository.get(lessonId, pathId)!!

        val originalPath = pathsRepository.getPathWithoutRefreshing(pathId, isOffline)!!

        val isDownloaded = storage.lessonsStorage.isLessonDownloaded(giveawayLesson)
        val currentLesson = when (isDownloaded) {
            true -> storage.lessonsManager.updateFilesPaths(giveawayLesson)
            false -> Cloner().deepClone(giveawayLesson)
        }

        val isDownloading = queue.isContains(currentLesson.pathId, currentLesson.lessonId)
        // Progress is the downloaded fraction, so 250 of 1000 bytes gives 0.25; it is 0 when the
        // lesson is not queued or the queue returns no item.
        val downloadingProgress =
            if (isDownloading) queue.getItem(currentLesson.pathId, currentLesson.lessonId)
                ?.let { it.downloadedBites.toFloat() / it.totalBites } ?: 0f
            else 0f

        return LessonDataState.Success(
            lesson = currentLesson,
            originLesson = giveawayLesson,
            path = originalPath,
            isOffline = isOffline,
            isCompleted = currentLesson.isCompleted,
            isDownloaded = isDownloaded,
            isDownloading = isDownloading,
            downloadProgress = downloadingProgress
        )
    }
}
