/*
 * Gives every lesson storage its path layout: root, then account login, then language, then
 * "lessons", then one folder per lesson named from the path and lesson ids. Each kind of lesson
 * file lives in its own subfolder inside the lesson folder. Subclasses supply only rootPackage.
 * Every path here is rebuilt from rootPackage on each call, so a root that fails also makes these
 * calls fail. The download checks range from "the folder exists" to "every unlocked file exists
 * and is non-empty".
 */
package com.telnezo.jp.data.files.storage.lessons

import android.content.Context
import android.os.StatFs
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsStorage
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo
import com.telnezo.jp.domain.models.library.path.lesson.content.AudioFile
import com.telnezo.jp.domain.models.library.path.lesson.content.ExpansionDefinition
import com.telnezo.jp.domain.models.library.path.lesson.content.ExpansionSample
import com.telnezo.jp.domain.models.library.path.lesson.content.ExpansionTerm
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsTranscriptLine
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsVocabulary
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonFile
import com.telnezo.jp.domain.models.library.path.lesson.content.PdfFile
import com.telnezo.jp.domain.models.library.path.lesson.content.SubtitleFile
import com.telnezo.jp.domain.models.library.path.lesson.content.VideoFile
import com.telnezo.jp.utils.Logger
import com.telnezo.jp.utils.expansions.s
import java.io.File

abstract class BaseLessonsStorage(
    val context: Context,
    val language: Language,
    val account: Account,
    val logger: Logger
) : LessonsStorage {

    companion object {

        private const val LESSONS = "lessons"
        private const val EXPANSION_PACKAGE = "Expansion"
        private const val AUDIO_FILES_PACKAGE = "AudioFiles"
        private const val PDF_FILES_PACKAGE = "LessonPdfs"
        private const val VIDEO_FILES_PACKAGE = "VideoFiles"
        private const val TRANSCRIPTION_PACKAGE = "Transcript"
        private const val VOCABULARY_PACKAGE = "Vocabulary"
        private const val LESSON_DETAILS_FILE_NAME = "lessonDetails.txt"

        const val SEPARATOR = "-pathways-"

        /**
         * For example, pathId 3 and lessonId 12 give the folder name "3-pathways-12".
         */
        fun lessonDirectoryName(pathId: Int, lessonId: Int) = "${pathId}${SEPARATOR}${lessonId}"
    }

    override val lessonsPackageName = LESSONS
    override val expansionPackageName = EXPANSION_PACKAGE
    override val audioPackageName = AUDIO_FILES_PACKAGE
    override val PDFPackageName = PDF_FILES_PACKAGE
    override val videoPackageName = VIDEO_FILES_PACKAGE
    override val transcriptionPackageName = TRANSCRIPTION_PACKAGE
    override val vocabularyPackageName = VOCABULARY_PACKAGE
    override val lessonDetailsFileName: String = LESSON_DETAILS_FILE_NAME

    override val languageDirectoryPath get() = "${rootPackage.absolutePath}$s${account.login}$s${language.name}"

    /**
     * Counts only blocks free to the app on the file system holding rootPackage. For example,
     * 4096-byte blocks with 1000 available give 4,096,000 bytes.
     */
    override val freeSpaceForLessons
        get(): Long {
            val stat = StatFs(rootPackage.path)
            val blockSize = stat.blockSizeLong
            val availableBlocks = stat.availableBlocksLong

            return blockSize * availableBlocks
        }

    override fun getLessonDirectory(pathId: Int, lessonId: Int) =
        File("${languageDirectoryPath}${s}${LESSONS}${s}${lessonDirectoryName(pathId, lessonId)}")

    override val lessonsDirectory get() = "${languageDirectoryPath}${s}lessons"

    override val lessonsDirectories: List<File>
        get() {
            val directory = File(lessonsDirectory)
            // Creates the lessons folder first, so it is normally missing only if creation failed,
            // and in that case the result is an empty list.
            directory.mkdirs()
            return if (!directory.exists()) emptyList() else directory.listFiles().toList()
        }

    /**
     * Only checks that the lesson's folder exists, so a partly downloaded lesson still counts. The
     * LessonDetails overload below checks the files themselves.
     */
    override fun isLessonDownloaded(pathId: Int, lessonId: Int) = getLessonDirectory(pathId, lessonId).absolutePath.let(::File).exists()

    override fun isDownloaded(lesson: LessonShortInfo, pathId: Int) = isLessonDownloaded(pathId, lesson.lessonId)

    override fun getLessonDetailsForLesson(pathId: Int, lessonId: Int) =
        File("${getLessonDirectory(pathId, lessonId).absolutePath}$s$lessonDetailsFileName")

    override fun getLessonDetailsForLesson(fileLesson: File) = File(fileLesson.absolutePath, lessonDetailsFileName)

    /**
     * All three expansion types share one folder, and video and subtitle files share another. Any
     * type not listed here gets an empty package name.
     */
    override fun getPackageNameForLessonFile(lessonFile: LessonFile) = when (lessonFile) {
        is AudioFile -> audioPackageName
        is ExpansionDefinition -> expansionPackageName
        is ExpansionSample -> expansionPackageName
        is ExpansionTerm -> expansionPackageName
        is PdfFile -> PDFPackageName
        is LessonDetailsTranscriptLine -> transcriptionPackageName
        is LessonDetailsVocabulary -> vocabularyPackageName
        is VideoFile -> videoPackageName
        is SubtitleFile -> videoPackageName
        else -> ""
    }

    /**
     * The path is lesson folder, then package, then fileName. Each is...Downloaded helper below
     * passes its own package to this method.
     */
    override fun isLessonFileExists(pathId: Int, lessonId: Int, pack: String, fileName: String) =
        "${getLessonDirectory(pathId, lessonId).absolutePath}$s$pack$s$fileName".let(::File).exists()

    override fun isVocabularyFileDownloaded(pathId: Int, lessonId: Int, fileName: String) = isLessonFileExists(pathId, lessonId, vocabularyPackageName, fileName)

    override fun isTranscriptFileDownloaded(pathId: Int, lessonId: Int, fileName: String) =
        isLessonFileExists(pathId, lessonId, transcriptionPackageName, fileName)

    override fun isAudioFileDownloaded(pathId: Int, lessonId: Int, fileName: String) = isLessonFileExists(pathId, lessonId, audioPackageName, fileName)

    override fun isExpansionFileDownloaded(pathId: Int, lessonId: Int, fileName: String) =
        isLessonFileExists(pathId, lessonId, expansionPackageName, fileName)

    override fun isVideoFileDownloaded(pathId: Int, lessonId: Int, fileName: String) = isLessonFileExists(pathId, lessonId, videoPackageName, fileName)

    override fun getFileForLessonFile(pathId: Int, lessonId: Int, lessonFile: LessonFile): File {

        val lessonPackage = getLessonDirectory(pathId, lessonId)
        val filePackage = getPackageNameForLessonFile(lessonFile)

        return File(lessonPackage, "$filePackage$s${lessonFile.fileName}")
    }

    /**
     * Looks first in the type's subfolder and returns that file if it exists. Otherwise it returns
     * the file directly inside the lesson folder without checking that it exists, so callers must
     * still check it.
     */
    override fun getFileForLessonFileExtendedSearch(lessonDetailsDetails: LessonDetails, lessonFile: LessonFile): File {

        val lessonPackage = getLessonDirectory(lessonDetailsDetails.pathId, lessonDetailsDetails.lessonId)
        val filePackage = getPackageNameForLessonFile(lessonFile)

        File(lessonPackage, "$filePackage$s${lessonFile.fileName}").let {
            if (it.exists()) return it
        }

        return File(lessonPackage, lessonFile.fileName)
    }

    override fun isPdfFileDownloaded(pathId: Int, lessonId: Int, fileName: String) = isLessonFileExists(pathId, lessonId, PDFPackageName, fileName)

    /**
     * Locked files are skipped. A lesson with an empty file list counts as downloaded, because
     * all() is true on an empty list.
     */
    override fun isLessonDownloaded(lessonDetails: LessonDetails) =
        lessonDetails.files.all { it.isLocked || isLessonFileDownloaded(lessonDetails.pathId, lessonDetails.lessonId, it) }

    private fun isLessonFileDownloaded(pathId: Int, lessonId: Int, lessonFile: LessonFile): Boolean = with(getFileForLessonFile(pathId, lessonId, lessonFile)) {
        if (!exists()) return false
        // A zero-length file counts as not downloaded, so an empty file left by a download that
        // failed does not pass the check.
        if (length() <= 0L) return false
        return true
    }

    /**
     * Any exception raised while resolving rootPackage, such as DeviceLessonsStorage's
     * NoRootPackageException, is reported as unavailable instead of being thrown.
     */
    override fun isStorageAvailable() = try {
        rootPackage.exists()
    } catch (error: Exception) {
        false
    }
}
