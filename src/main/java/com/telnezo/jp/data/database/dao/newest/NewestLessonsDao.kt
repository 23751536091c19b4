/*
 * Reads and writes the newest-lessons cache, always scoped by login and language. Callers use the
 * transactional updateLessons to swap a user's whole list at once.
 */
package com.telnezo.jp.data.database.dao.newest

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface NewestLessonsDao {
    @Query("SELECT * FROM newest_lessons WHERE Login = :login AND Language = :language")
    fun queryLessons(login: String, language: String): List<NewestLessonEntity>

    @Query("DELETE FROM newest_lessons WHERE Login = :login AND Language = :language")
    fun clear(login: String, language: String)

    /**
     * A row with the same lesson, login and language overwrites the existing one. Room returns one
     * row id per inserted item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLessons(
        vararg lessons: NewestLessonEntity?
    ): List<Long>
    /**
     * Matches existing rows by the composite primary key and inserts nothing new.
     */
    @Update
    fun updateLessons(
        vararg lessons: NewestLessonEntity?
    )

    // Replaces all stored lessons of the given user and language
    @Transaction
    fun updateLessons(login: String, language: String, vararg lessons: NewestLessonEntity?) {
        // Only rows matching the given arguments are cleared, while the new rows keep their own
        // login and language. Mismatched values therefore leave stale rows behind.
        clear(login, language)
        insertLessons(*lessons)
    }

    @Delete
    fun deleteLessons(vararg lessons: NewestLessonEntity?)
}
