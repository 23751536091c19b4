/*
 * Room DAO for cached lessons in the all_lesson table; reads are filtered by login and language,
 * and the Flow variant emits again whenever the table changes.
 */
package com.telnezo.jp.data.database.dao.allLesson

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity.Companion.LANGUAGE
import kotlinx.coroutines.flow.Flow

@Dao
interface AllLessonDao {
    /**
     * REPLACE overwrites any row whose LessonId, login and language all match; the returned list
     * holds one row id per argument.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLesson(vararg lessons: AllLessonEntity): List<Long>

    @Query("SELECT * FROM all_lesson WHERE login=:login AND ${LANGUAGE}=:language")
    fun queryLessons(login: String, language: String): List<AllLessonEntity>

    /**
     * Despite its name this returns a plain list capped at max rows, and with no ORDER BY the
     * query does not fix which rows are kept.
     */
    @Query("SELECT * FROM all_lesson WHERE login=:login AND ${LANGUAGE}=:language LIMIT :max")
    fun queryLessonsFlow(login: String, language: String, max: Int): List<AllLessonEntity>

    @Query("SELECT * FROM all_lesson WHERE login=:login AND ${LANGUAGE}=:language")
    fun queryLessonsFlow(login: String, language: String): Flow<List<AllLessonEntity>>

    /**
     * Deletes rows for every login and language.
     */
    @Query("DELETE FROM all_lesson")
    fun clear()

}
