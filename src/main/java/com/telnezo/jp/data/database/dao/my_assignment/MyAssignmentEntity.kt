/*
 * Defines the Room table row for one assignment. Each row is scoped to one login and one language,
 * so the same assignment can be stored once for each such pair.
 */
package com.telnezo.jp.data.database.dao.my_assignment

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key makes a row unique only by id, login and language together.
 */
@Entity(tableName = MyAssignmentEntity.TABLE_NAME, primaryKeys = [MyAssignmentEntity.ID, MyAssignmentEntity.LOGIN, MyAssignmentEntity.LANGUAGE])
data class MyAssignmentEntity (
        @ColumnInfo(name = ID)
        val id: Int,
        @ColumnInfo
        val title: String,
        @ColumnInfo
        val status: String?,
        @ColumnInfo
        val completionDate: String? = null,
        @ColumnInfo
        val gradingDate: String? = null,
        @ColumnInfo
        val openingDate: String? = null,
        @ColumnInfo
        val creationDate: String? = null,
        @ColumnInfo
        val progress: Int?,
        @ColumnInfo
        val isReadGraded: Boolean,
        @ColumnInfo
        val login: String,
        @ColumnInfo
        val language: String
) {
    companion object {
        const val TABLE_NAME = "my_assignments"
        /**
         * The id property is stored under this column name, which the DAO queries filter on.
         */
        const val ID = "AssignmentId"
        const val LOGIN = "login"
        const val LANGUAGE = "language"
    }
}
