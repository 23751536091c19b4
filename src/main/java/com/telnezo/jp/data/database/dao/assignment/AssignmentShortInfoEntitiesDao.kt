/*
 * Room queries for the assignments_short_info table. Each read is filtered by path, login and
 * language, which keeps rows for different accounts and languages apart.
 */
package com.telnezo.jp.data.database.dao.assignment

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoEntity.Companion.COMPLETED
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoEntity.Companion.LANGUAGE
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoEntity.Companion.LOGIN

@Dao
interface AssignmentShortInfoEntitiesDao {

    /**
     * $COMPLETED puts in only the column name, so the boolean column itself is the condition. It
     * holds for stored nonzero values, and no match gives a count of 0.
     */
    @Query(
        "SELECT COUNT(assignment_id) FROM assignments_short_info " +
                "WHERE path_id = :pathId AND $COMPLETED " +
                "AND $LOGIN = :login AND $LANGUAGE = :language"
    )
    fun countOfCompletedInPath(pathId: Int, login: String, language: String): Int

    @Delete
    fun delete(vararg assignments: AssignmentShortInfoEntity)

    /**
     * The default conflict strategy aborts, so inserting an existing composite key throws an error
     * instead of replacing the row.
     */
    @Insert
    fun insert(vararg assignments: AssignmentShortInfoEntity): List<Long>

    @Query(
        "SELECT * FROM assignments_short_info " +
                "WHERE path_id = :pathId AND $LOGIN = :login AND $LANGUAGE = :language"
    )
    fun getByPathId(pathId: Int, login: String, language: String): List<AssignmentShortInfoEntity>
}
