/*
 * Declares the Room data access for a lesson's details and its child rows. Every select and delete
 * takes the four parts of the lesson key. The parent row and each child kind are read and written
 * by separate calls, because the entity's child lists are @Ignore. Loading a whole lesson means
 * calling selectLessonDetails, then each child select, and assigning each result to the matching
 * entity field.
 */
package com.telnezo.jp.data.database.dao.lessonDetails

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface LessonsDetailsDao {

    /**
     * Nullable result: callers must handle a lesson that has no stored row.
     */
    @Query("")
    fun selectLessonDetails(lessonId: Int, pathId: Int, login: String, language: String): LessonDetailsEntity?

    @Query("")
    fun selectAudioFiles(lessonId: Int, pathId: Int, login: String, language: String): List<AudioFileEntity>

    @Query("")
    fun selectVideoFiles(lessonId: Int, pathId: Int, login: String, language: String): List<VideoFileEntity>

    @Query("")
    fun selectPdfFiles(lessonId: Int, pathId: Int, login: String, language: String): List<PdfFileEntity>

    @Query("")
    fun selectVocabulary(lessonId: Int, pathId: Int, login: String, language: String): List<LessonDetailsVocabularyEntity>

    @Query("")
    fun selectTranscript(lessonId: Int, pathId: Int, login: String, language: String): List<TranscriptItemEntity>

    @Query("")
    fun selectExpansion(lessonId: Int, pathId: Int, login: String, language: String): List<ExpansionItemEntity>

    /**
     * Uses Room's default conflict strategy, which aborts, so inserting a lesson whose four key
     * values already exist throws instead of replacing the row.
     */
    @Insert
    fun insertLessonDetails(lesson: LessonDetailsEntity)

    /**
     * A vararg accepts any number of rows in one call, for example a list passed as
     * *files.toTypedArray(). An empty call inserts nothing.
     */
    @Insert
    fun insertAudioFiles(vararg file: AudioFileEntity)

    @Insert
    fun insertVideoFiles(vararg file: VideoFileEntity)

    @Insert
    fun insertPdfFiles(vararg file: PdfFileEntity)

    /**
     * The vocabulary key adds dictionaryId, so two entries with the same id for one lesson
     * conflict here.
     */
    @Insert
    fun insertVocabulary(vararg vocabulary: LessonDetailsVocabularyEntity)

    @Insert
    fun insertTranscript(vararg transcript: TranscriptItemEntity)

    @Insert
    fun insertExpansion(vararg expansion: ExpansionItemEntity)

    /**
     * There is one delete per child kind, taking the same key as the matching select. Since
     * inserts abort on a duplicate key, replacing a child set means deleting it before inserting
     * the new rows.
     */
    @Query("")
    fun deleteAudioFiles(lessonId: Int, pathId: Int, login: String, language: String)

    @Query("")
    fun deleteVideoFiles(lessonId: Int, pathId: Int, login: String, language: String)

    @Query("")
    fun deletePdfFiles(lessonId: Int, pathId: Int, login: String, language: String)

    @Query("")
    fun deleteVocabulary(lessonId: Int, pathId: Int, login: String, language: String)

    @Query("")
    fun deleteTranscript(lessonId: Int, pathId: Int, login: String, language: String)

    @Query("")
    fun deleteExpansion(lessonId: Int, pathId: Int, login: String, language: String)
}
