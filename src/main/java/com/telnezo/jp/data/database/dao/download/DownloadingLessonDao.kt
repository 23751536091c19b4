/*
 * Tracks lessons queued for download per login and language: rows are inserted, listed, removed
 * one at a time by their full key, or cleared together.
 */
package com.telnezo.jp.data.database.dao.download

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface DownloadingLessonDao {

    @Query("DELETE FROM downloading_lesson WHERE LessonId = :lessonId AND login = :login AND PathId = :pathId AND language = :language;")
    fun deleteDownloadingLesson(pathId: Int, lessonId: Int, login: String, language: String)

    @Query("DELETE FROM downloading_lesson where login = :login AND language = :language;")
    fun clear(login: String, language: String)

    @Query("SELECT * FROM downloading_lesson WHERE login = :login AND language = :language;")
    fun selectDownloadingLessons(login: String, language: String): List<DownloadingLessonEntity>

    @Insert
    fun insertDownloadingLesson(vararg lessons: DownloadingLessonEntity)

}
