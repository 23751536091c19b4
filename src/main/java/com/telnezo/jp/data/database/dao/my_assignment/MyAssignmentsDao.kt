package com.telnezo.jp.data.database.dao.my_assignment

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MyAssignmentsDao {
    /**
     * A row with an existing key is replaced, so a reloaded list overwrites the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMyAssignments(myAssignments: List<MyAssignmentEntity>)

    @Query(
            "DELETE FROM ${MyAssignmentEntity.TABLE_NAME}" +
                    " WHERE ${MyAssignmentEntity.LANGUAGE} = :language" +
                    " AND ${MyAssignmentEntity.LOGIN} = :login" +
                    " AND ${MyAssignmentEntity.ID} not in (:ids)"
    )
    /**
     * This keeps only the listed ids for this login and language and leaves other accounts' rows
     * untouched.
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
    fun queryMyAssignments(language: String, login: String): List<MyAssignmentEntity>
}
