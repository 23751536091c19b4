package com.telnezo.jp.domain.data.files.lessonsMoving

import androidx.compose.runtime.internal.StabilityInferred
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsManager
import com.telnezo.jp.domain.exceptions.NoFreeSpaceException

/**
 * Callers should run the matching isPossibleToMove check before moving, so that a failed
 * precondition is reported instead of a partial move.
 */
interface LessonsMover {
    /**
     * Method moveLessonsFromDeviceToSD starts process of moving downloaded lessons from device
     * to SD card.
     * @return true if moving lessons succeeded, false, if not
     */
    suspend fun moveLessonsFromDeviceToSD(stopAudio: () -> Unit): Boolean

    /**
     * Method moveLessonsFromSDToDevice starts process of moving downloaded lessons from SD card to
     * device.
     * @return true if moving lessons succeeded, false, if not
     */
    suspend fun moveLessonsFromSDToDevice(stopAudio: () -> Unit): Boolean

    /**
     * Moves the downloaded lessons to the SD card when isMoveToSD is true (the settings switch
     * "store lessons on SD card" turned on), otherwise from the SD card back to the device.
     */
    suspend fun moveLessons(isMoveToSD: Boolean, stopAudio: () -> Unit): Boolean =
        if (isMoveToSD) moveLessonsFromDeviceToSD(stopAudio) else moveLessonsFromSDToDevice(stopAudio)

    /**
     * Method moveLessons is a helper method that moves downloaded lessons from one storage to another.
     * @param source - source storage
     * @param destination - destination storage
     * @param stopAudio - callback that stops audio player
     * @return true if moving lessons succeeded, false, if not
     */
    suspend fun moveLessons(
        source: LessonsManager,
        destination: LessonsManager,
        stopAudio: () -> Unit
    ): Boolean

    /**
     * Method isPossibleToMoveLessons analyses state of source and destination providers.
     * @return true if all requirements are met, false if not
     */
    @Throws(
        DataMovingWhileDownloadingLessonsException::class,
        DestinationStorageIsNotAvailableException::class,
        SourceStorageIsNotAvailableException::class,
        NoFreeSpaceException::class
    )
    /**
     * A failure can show up as a false result or as one of the declared exceptions, so callers
     * must handle both. Each exception names the precondition that failed. NoFreeSpaceException
     * means the destination cannot hold the lessons.
     */
    suspend fun isPossibleToMoveLessons(source: LessonsManager, destination: LessonsManager): Boolean

    /**
     * Method isPossibleToMoveLessonsFromDeviceToSD analyses state of device and SD card.
     * @return true if all requirements are met, false if not
     */
    @Throws(
        DataMovingWhileDownloadingLessonsException::class,
        DestinationStorageIsNotAvailableException::class,
        SourceStorageIsNotAvailableException::class,
        NoFreeSpaceException::class
    )
    /**
     * Device-to-SD form of isPossibleToMoveLessons, with the same results and exceptions.
     */
    suspend fun isPossibleToMoveLessonsFromDeviceToSD(): Boolean

    /**
     * Method isPossibleToMoveLessonsFromSDToDevice analyses state of SD card and device.
     * @return true if all requirements are met, false if not
     */
    @Throws(
        DataMovingWhileDownloadingLessonsException::class,
        DestinationStorageIsNotAvailableException::class,
        SourceStorageIsNotAvailableException::class,
        NoFreeSpaceException::class
    )
    /**
     * SD-to-device form of isPossibleToMoveLessons, with the same results and exceptions.
     */
    suspend fun isPossibleToMoveLessonsFromSDToDevice(): Boolean

    @StabilityInferred(parameters = 0)
    class DestinationStorageIsNotAvailableException(message: String? = null) : Exception(message)

    @StabilityInferred(parameters = 0)
    class SourceStorageIsNotAvailableException(message: String? = null) : Exception(message)

    /**
     * Moving is refused while lessons are still downloading.
     */
    @StabilityInferred(parameters = 0)
    class DataMovingWhileDownloadingLessonsException(message: String? = null) : Exception(message)
}
