package com.telnezo.jp.data.files.lessonsMoving

import com.telnezo.jp.data.files.storage.lessons.DownloadedPathsFetcher
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsManager
import com.telnezo.jp.domain.exceptions.NoFreeSpaceException

/**
 * Checks that the destination storage can take every downloaded lesson of the source. The path
 * ids come from the fetcher, which reads the storage in use, and that is the source until the
 * move has finished.
 */
class FreeSpaceEstimator(
    private val filesFetcher: ListOfLessonsFilesForMover,
    private val pathsFetcher: DownloadedPathsFetcher
) {

    suspend fun getRequiredSpace(source: LessonsManager): Long {
        val files = filesFetcher.getFiles(source, pathsFetcher.getDownloadedPathIds())
        return filesFetcher.getSize(files)
    }

    /**
     * @throws NoFreeSpaceException with the required and the free bytes when the lessons don't fit
     */
    @Throws(NoFreeSpaceException::class)
    suspend fun checkFreeSpace(source: LessonsManager, destination: LessonsManager) {
        val required = getRequiredSpace(source)
        val free = destination.lessonsStorage.freeSpaceForLessons
        if (required > free) {
            throw NoFreeSpaceException(
                "Lessons need $required bytes, the destination has $free bytes free",
                required,
                free
            )
        }
    }
}
