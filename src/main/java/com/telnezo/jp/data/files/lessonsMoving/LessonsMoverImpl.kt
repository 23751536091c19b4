/*
 * Checks whether downloaded lessons can move between device and SD card storage, then moves them
 * one lesson directory at a time. Checking and moving are separate calls: isPossibleToMoveLessons
 * throws on a busy download queue, an unavailable storage or too little space, while moveLessons
 * checks none of these. The check therefore has to run first for those conditions to hold. Both
 * directions share one implementation with source and destination swapped, and a failed move comes
 * back as false rather than an exception.
 */
package com.telnezo.jp.data.files.lessonsMoving

import com.telnezo.jp.data.files.storage.lessons.DownloadedPathsFetcher
import com.telnezo.jp.domain.data.files.lessonsMoving.LessonsMover
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsManager
import com.telnezo.jp.domain.exceptions.NoFreeSpaceException
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService
import com.telnezo.jp.utils.Logger
import java.io.File

/**
 * Moves downloaded lesson directories between device storage and the SD card. Each lesson
 * directory is copied first and its source deleted only after the copy succeeded, so a failure
 * leaves every lesson readable in one of the two places.
 */
class LessonsMoverImpl(
    private val downloadLessonsService: DownloadLessonService,
    private val storage: Storage,
    private val pathsFetcher: DownloadedPathsFetcher,
    private val estimator: FreeSpaceEstimator,
    private val filesFetcher: ListOfLessonsFilesForMover,
    private val logger: Logger
) : LessonsMover {

    /**
     * This is the same move as the reverse direction with the managers swapped. stopAudio is
     * passed through and runs only after the lesson list is built.
     */
    override suspend fun moveLessonsFromDeviceToSD(stopAudio: () -> Unit): Boolean =
        moveLessons(storage.deviceLessonsManager, storage.sDLessonsManager, stopAudio)

    override suspend fun moveLessonsFromSDToDevice(stopAudio: () -> Unit): Boolean =
        moveLessons(storage.sDLessonsManager, storage.deviceLessonsManager, stopAudio)

    override suspend fun moveLessons(
        source: LessonsManager,
        destination: LessonsManager,
        stopAudio: () -> Unit
    ): Boolean {
        // An exception from listing, copying or deleting ends the loop and yields false. Lessons
        // handled before it stay at the destination, and the rest stay at the source.
        return try {
            // Listing comes before stopAudio, so a failure here returns false without interrupting
            // playback.
            val files = filesFetcher.getFiles(source, pathsFetcher.getDownloadedPathIds())
            // A playing lesson may read from the directories about to move.
            stopAudio()
            val destinationDirectory = File(destination.lessonsStorage.lessonsDirectory)
            // mkdirs creates any missing parents and does nothing when the directory already
            // exists.
            destinationDirectory.mkdirs()
            for (lessonFile in files) {
                // The target keeps only the source directory's own name and is placed directly
                // under the destination lessons directory.
                val target = File(destinationDirectory, lessonFile.file.name)
                // With overwrite set, same-named files already at the destination are replaced
                // rather than stopping the copy.
                lessonFile.file.copyRecursively(target, overwrite = true)
                // This is reached only once copyRecursively has returned without throwing.
                lessonFile.file.deleteRecursively()
                logger.log("LessonsMover: moved lesson ${lessonFile.lessonNumber} of path ${lessonFile.categoryId} to ${target.absolutePath}")
            }
            true
        } catch (e: Exception) {
            logger.logException("LessonsMover: moving lessons failed", e)
            false
        }
    }

    /**
     * The checks run in a fixed order and each failure throws its own exception, so this returns
     * true or throws; it never returns false.
     */
    override suspend fun isPossibleToMoveLessons(source: LessonsManager, destination: LessonsManager): Boolean {
        if (downloadLessonsService.queue.getSize() > 0) {
            throw LessonsMover.DataMovingWhileDownloadingLessonsException("Lessons are being downloaded")
        }
        if (!source.lessonsStorage.isStorageAvailable()) {
            throw LessonsMover.SourceStorageIsNotAvailableException("Source storage is not available")
        }
        if (!destination.lessonsStorage.isStorageAvailable()) {
            throw LessonsMover.DestinationStorageIsNotAvailableException("Destination storage is not available")
        }
        // Throws NoFreeSpaceException when the destination is too small.
        estimator.checkFreeSpace(source, destination)
        return true
    }

    @Throws(NoFreeSpaceException::class)
    override suspend fun isPossibleToMoveLessonsFromDeviceToSD(): Boolean =
        isPossibleToMoveLessons(storage.deviceLessonsManager, storage.sDLessonsManager)

    @Throws(NoFreeSpaceException::class)
    override suspend fun isPossibleToMoveLessonsFromSDToDevice(): Boolean =
        isPossibleToMoveLessons(storage.sDLessonsManager, storage.deviceLessonsManager)
}
