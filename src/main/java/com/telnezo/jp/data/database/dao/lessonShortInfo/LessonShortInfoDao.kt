/*
 * Room DAO for the lesson_short_info_2 table, offering a bulk insert, a read of one path's lessons
 * and a full wipe.
 */
package com.telnezo.jp.data.database.dao.lessonShortInfo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface LessonShortInfoDao {

    /**
     * With Room's default abort strategy, a row whose composite key already exists makes the
     * insert fail; the returned list holds the new row ids.
     */
    @Insert
    fun insertShortInfo(vararg paths: LessonShortInfoEntity): List<Long>

    @Query(
        """SELECT * 
            FROM
            lesson_short_info_2
            WHERE PathId=:pathId AND login=:login AND language=:language
            ORDER BY ${LessonShortInfoEntity.ORDER_NUMBER}
        """
    )
    fun queryLessonsShortInfo(login: String, language: String, pathId: Int): List<LessonShortInfoEntity>

    /**
     * Deletes rows for every login and language, not just the current ones.
     */
    @Query(
        """DELETE
            FROM 
            lesson_short_info_2
        """
    )
    fun clear()

}
