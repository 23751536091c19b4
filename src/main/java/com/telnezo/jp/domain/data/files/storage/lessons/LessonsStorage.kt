package com.telnezo.jp.domain.data.files.storage.lessons

import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonFile
import java.io.File

/**
 * Resolves lesson ids to files and directories on disk; each kind of lesson file has its own
 * package name property below.
 */
interface LessonsStorage {
    val lessonsDirectories: List<File>
    val lessonDetailsFileName: String
    val lessonsDirectory: String
    val languageDirectoryPath: String
    val rootPackage: File
    val lessonsPackageName: String
    val freeSpaceForLessons: Long
    val audioPackageName: String
    val PDFPackageName: String
    val videoPackageName: String
    val transcriptionPackageName: String
    val vocabularyPackageName: String
    val expansionPackageName: String

    /**
     * @param fileLesson - file of the lesson
     * @return [File] - file were lesson is saved
     */
    fun getLessonDetailsForLesson(fileLesson: File): File

    /**
     * @param pathId - id of the path were lesson is stored
     * @param lessonId - lesson id
     * @return [File] - file were lesson is saved
     */
    fun getLessonDetailsForLesson(pathId: Int, lessonId: Int): File

    fun getLessonDirectory(pathId: Int, lessonId: Int): File

    fun getPackageNameForLessonFile(lessonFile: LessonFile): String

    /**
     * @param lessonFile - object that contains info about file to save
     * @return file were lesson file can be saved
     */
    fun getFileForLessonFile(pathId: Int, lessonId: Int, lessonFile: LessonFile): File

    /**
     * @param lessonDetailsDetails - object for that contains file id
     * @param lessonFile - object that contains info about file to save
     * @return file were lesson file can be saved
     */
    fun getFileForLessonFileExtendedSearch(lessonDetailsDetails: LessonDetails, lessonFile: LessonFile): File

    /**
     * These three answer the same question from different inputs: short info plus a path id, full
     * details, or raw ids.
     */
    fun isDownloaded(lesson: LessonShortInfo, pathId: Int): Boolean
    fun isLessonDownloaded(lessonDetails: LessonDetails): Boolean
    fun isLessonDownloaded(pathId: Int, lessonId: Int): Boolean

    fun isVideoFileDownloaded(pathId: Int, lessonId: Int, fileName: String): Boolean
    fun isAudioFileDownloaded(pathId: Int, lessonId: Int, fileName: String): Boolean
    fun isTranscriptFileDownloaded(
            pathId: Int,
            lessonId: Int,
            fileName: String
    ): Boolean

    fun isExpansionFileDownloaded(
            pathId: Int,
            lessonId: Int,
            fileName: String
    ): Boolean

    fun isPdfFileDownloaded(pathId: Int, lessonId: Int, fileName: String): Boolean
    fun isVocabularyFileDownloaded(
            pathId: Int,
            lessonId: Int,
            fileName: String
    ): Boolean

    /**
     * pack is a package name passed as a String, while the type-specific checks above each fix
     * their package in the name.
     */
    fun isLessonFileExists(pathId: Int, lessonId: Int, pack: String, fileName: String): Boolean

    fun isStorageAvailable(): Boolean

    /**
     * Kotlin has no checked exceptions, so callers are never forced to catch this; it carries only
     * a message.
     */
    class NoRootPackageException(message: String) : Exception(message)
}
