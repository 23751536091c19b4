/*
 * Manages downloaded lesson packages in the storage's lessons directory, where each entry's name
 * starts with a path id and ends with a lesson id. Listing, sizing and deleting all work from
 * those names, through getDownloadedFilesByPath or getDownloadedLessonsPackages. Lesson details
 * come from the repository, and getDownloadedLesson returns a deep copy whose remote file URLs
 * point to local absolute paths.
 */
package com.telnezo.jp.data.files.storage.lessons

import com.telnezo.jp.domain.data.files.storage.lessons.LessonsManager
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsStorage
import com.telnezo.jp.domain.data.repository.LessonDetailsRepository
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.domain.services.url.UrlHelper
import com.rits.cloning.Cloner
import java.io.File
import org.apache.commons.io.FileUtils

open class LessonsManagerImpl(
    private val mStorage: LessonsStorage,
    private val lessonsDetailsRepository: LessonDetailsRepository,
    private val urlHelper: UrlHelper
) : LessonsManager {

    override val lessonsStorage: LessonsStorage
        get() = mStorage

    override suspend fun getDownloadedLesson(
        pathId: Int,
        lessonId: Int
    ) = lessonsDetailsRepository.get(lessonId, pathId)?.let { updateFilesPaths(it) }

    override suspend fun getDownloadedLessonsPackages(pathId: Int): List<File> {
        // listFiles gives null when the directory is missing or unreadable, so the result is then
        // an empty list.
        return File(lessonsStorage.lessonsDirectory).listFiles()?.filter { it.name.startsWith("$pathId-pathways-") }
            ?: listOf()
    }

    override suspend fun getListOfDownloadedLessons(pathId: Int): List<LessonDetails> {
        // Package names have the form "<pathId>-pathways-<lessonId>"
        return getDownloadedLessonsPackages(pathId)
            .map {
                // For "3-pathways-17" this yields the pair (17, 3), passed as lesson id then path
                // id. A non-numeric part makes toInt throw.
                it.name.split("-pathways-").run {
                    val packagePathId = this[0].toInt()
                    val packageLessonId = this[1].toInt()
                    packageLessonId to packagePathId
                }
            }
            .mapNotNull { lessonsDetailsRepository.fetchFromLocal(it.first, it.second) }
    }

    override suspend fun getSizeOfPathFiles(pathId: Int): Long {
        var size = 0L
        // FileUtils.sizeOf counts directories recursively, so each lesson package adds its whole
        // contents.
        getDownloadedFilesByPath(pathId).values.forEach { file ->
            size += FileUtils.sizeOf(file)
        }
        return size
    }

    override fun deleteLesson(pathId: Int, lessonId: Int) {
        lessonsStorage.getLessonDirectory(pathId, lessonId).run {
            // The existence check makes deleting an absent lesson a no-op.
            if (this.exists()) this.deleteRecursively()
        }
    }

    override fun deleteLessons(pathId: Int, lessonIds: List<Int>) {
        getDownloadedFilesByPath(pathId)
            .filter { it.key in lessonIds }
            .forEach { it.value.deleteRecursively() }
    }

    override fun deletePath(pathId: Int) {
        getDownloadedFilesByPath(pathId).values.forEach { it.deleteRecursively() }
    }

    override fun getDownloadedFilesByPath(pathId: Int): Map<Int, File> {
        val lessonsDirectory = File(lessonsStorage.lessonsDirectory)
        val mDownloadedFiles = HashMap<Int, File>()
        // A null list() means the directory is missing or not a directory, so an empty map is
        // returned.
        lessonsDirectory.takeIf { it.list() != null } ?: return mDownloadedFiles
        // "3-pathways-17" maps to key 17. A later entry with the same id replaces an earlier one,
        // and a non-numeric suffix throws.
        lessonsDirectory.listFiles().filter { it.name.startsWith("$pathId-") }.forEach { f ->
            // The lesson id follows the last '-' of the directory name
            val index = f.name.lastIndexOf('-')
            mDownloadedFiles[f.name.substring(index + 1).toInt()] = f
        }
        return mDownloadedFiles
    }

    override fun updateFilesPaths(lessonDetails: LessonDetails): LessonDetails {
        // Mutating a deep copy leaves the caller's lessonDetails unchanged.
        val clonedLessonDetails = Cloner().deepClone(lessonDetails)
        clonedLessonDetails.files.forEach { file ->
            val url = file.URL
            // Blank and already-local URLs are kept. The lookup receives the original
            // lessonDetails with the copied file.
            if (url.isNotBlank() && !urlHelper.isLocalUrl(url)) {
                file.URL = mStorage.getFileForLessonFileExtendedSearch(lessonDetails, file).absolutePath
            }
        }
        return clonedLessonDetails
    }
}
