/*
 * Room DAO that reads, inserts and prunes assignment rows, with each query limited to one language
 * and login pair.
 */
package com.telnezo.jp.data.database.dao.my_assignment

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface MyAssignmentsDao {
    /**
     * With Room's default conflict strategy, inserting a row whose id, login and language key
     * already exists fails.
     */
    @Insert
    fun insertMyAssignments(myAssignments: List<MyAssignmentEntity>)

    @Query(
            "DELETE FROM ${MyAssignmentEntity.TABLE_NAME}" +
                    " WHERE ${MyAssignmentEntity.LANGUAGE} = :language" +
                    " AND ${MyAssignmentEntity.LOGIN} = :login" +
                    " AND ${MyAssignmentEntity.ID} not in (:ids)"
    )
    /**
     * Removes rows in this scope whose id is not listed in ids.
     */
    fun deleteMyAssignments(language: String, login: String, ids: List<Int>)

    @Query(
            "DELETE FROM ${MyAssignmentEntity.TABLE_NAME}" +
                    " WHERE ${MyAssignmentEntity.LANGUAGE} = :language" +
                    " AND ${MyAssignmentEntity.LOGIN} = :login"
    )
    fun clearMyAssignments(language: String, login: String)

    @Query(
            "SELECT * FROM ${MyAssignmentEntity.TABLE_NAME}" +
                    " WHERE ${MyAssignmentEntity.LANGUAGE} = :language" +
                    " AND ${MyAssignmentEntity.LOGIN} = :login"
    )
    /**
     * Has no ORDER BY, so rows come back in no set order.
     */
    fun queryMyAssignments(language: String, login: String): List<MyAssignmentEntity>
}
