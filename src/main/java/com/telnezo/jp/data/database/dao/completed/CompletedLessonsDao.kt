/*
 * Reads and rewrites completed-lesson rows for one login and language. Replace methods delete then
 * insert in one Room transaction, and per-path lookups either filter loaded rows in Kotlin or
 * match the path id inside the stored appearsIn text in SQL.
 */
package com.telnezo.jp.data.database.dao.completed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface CompletedLessonsDao {

    /**
     * Because this is one transaction, a failed insert, such as two entities with the same lesson
     * id, also rolls back the deletion.
     */
    @Transaction
    fun update(login: String, language: String, vararg completed: CompletedLessonEntity) {
        clear(login, language)
        insert(*completed)
    }

    /**
     * Removes whole rows that list pathId before inserting entities, even rows that also list
     * other paths.
     */
    @Transaction
    fun updatePath(pathId: Int, entities: List<CompletedLessonEntity>, login: String, language: String) {
        clear(pathId, login, language)
        insert(*entities.toTypedArray())
    }

    @Insert
    fun insert(vararg completed: CompletedLessonEntity): List<Long>

    @Delete
    fun delete(vararg completed: CompletedLessonEntity)

    @Query("SELECT * FROM completed_lessons_2 WHERE login = :login AND language = :language;")
    fun all(login: String, language: String): List<CompletedLessonEntity>

    @Query("SELECT * FROM completed_lessons_2 WHERE login = :login AND language = :language AND lessonId = :lessonId;")
    fun isCompleted(lessonId: Int, login: String, language: String): Int

    fun allForPath(pathId: Int, login: String, language: String): List<CompletedLessonEntity> {
        val completedAll = all(login, language)
        return completedAll.filter { pathId in it.appearsIn }
    }

    /**
     * Each row becomes one pair per path it lists, so lesson 5 in [1,2] and lesson 7 in [2] give
     * count 1 for path 1 and 2 for path 2, and a row with an empty list counts nowhere.
     */
    fun allGroupByPathId(login: String, language: String): List<CountOfCompletedLessonsInPath> {
        return all(login, language)
            .map { entity -> entity.appearsIn.map { it to entity.lessonId }  }
            .flatten()
            .groupBy { it.first }
            .map { (pathId, lessons) ->
                CountOfCompletedLessonsInPath(pathId, lessons.size)
            }
    }

    /**
     * The stored text is wrapped in commas so the id matches only as a whole item: for text 3,12,
     * pathId 12 matches and 1 does not.
     */
    @Query("SELECT count(*) FROM completed_lessons_2 " +
        "WHERE " +
        "login = :login " +
        "AND " +
        "language = :language " +
        "AND (:pathId IS NULL OR ',' || appearsIn || ',' LIKE '%,' || :pathId || ',%')")
    fun countOfCompleted(pathId: Int, login: String, language: String): Int

    @Query("DELETE FROM completed_lessons_2 WHERE login = :login AND language = :language;")
    fun clear(login: String, language: String)

    @Query("DELETE FROM completed_lessons_2 WHERE login = :login AND language = :language AND (:pathId IS NULL OR ',' || appearsIn || ',' LIKE '%,' || :pathId || ',%');")
    fun clear(pathId: Int, login: String, language: String)

}
