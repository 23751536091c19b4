package com.telnezo.jp.data.files.lessonsMoving

import com.telnezo.jp.domain.data.files.storage.lessons.LessonsManager
import org.apache.commons.io.FileUtils

/**
 * Lists the downloaded lesson directories of the given paths in one storage, the units the mover
 * copies. Each entry carries the path id as categoryId and the lesson id as lessonNumber.
 */
class ListOfLessonsFilesForMover {

    fun getFiles(manager: LessonsManager, pathIds: List<Int>): List<MovableLessonFile> {
        val result = ArrayList<MovableLessonFile>()
        for (pathId in pathIds) {
            manager.getDownloadedFilesByPath(pathId).forEach { (lessonId, directory) ->
                result.add(MovableLessonFile(pathId, lessonId, directory))
            }
        }
        return result
    }

    /**
     * Total bytes of the listed files, directories counted with everything inside them.
     */
    fun getSize(files: List<MovableLessonFile>): Long =
        files.sumOf { if (it.file.exists()) FileUtils.sizeOf(it.file) else 0L }
}
