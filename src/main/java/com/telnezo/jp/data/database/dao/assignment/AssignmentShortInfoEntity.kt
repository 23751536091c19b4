/*
 * Room entity holding one assignment summary per row. The key is assignment id, path id, login and
 * language together, so the same assignment can be stored separately under several paths, accounts
 * and languages. The companion constants name the table and the key columns, so queries can reuse
 * them.
 */
package com.telnezo.jp.data.database.dao.assignment

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = AssignmentShortInfoEntity.TABLE_NAME,
    primaryKeys = [
        AssignmentShortInfoEntity.ASSIGNMENT_ID,
        AssignmentShortInfoEntity.PATH_ID,
        AssignmentShortInfoEntity.LOGIN,
        AssignmentShortInfoEntity.LANGUAGE
    ]
)
data class AssignmentShortInfoEntity(
    @ColumnInfo(name = ASSIGNMENT_ID) var id: Int,
    @ColumnInfo(name = PATH_ID) var pathId: Int,
    @ColumnInfo var _title: String,
    @ColumnInfo var locked: Boolean,
    @ColumnInfo var handGraded: Boolean,
    @ColumnInfo var number: Int,
    @ColumnInfo var hash: String? = null,
    @ColumnInfo var completed: Boolean = false,
    @ColumnInfo var completionDate: String? = null,
    @ColumnInfo var status: String? = null,
    @ColumnInfo var multipleChoiceQuestionsOnly: Boolean,
    @ColumnInfo var retakeAllowed: Boolean = false,
    @ColumnInfo var questionsCount: Int = 0,
    @ColumnInfo var points: Float = 0f,
    @ColumnInfo var maxPoints: Float = 0f,
    @ColumnInfo val login: String,
    @ColumnInfo val language: String,
) {
    companion object {
        const val TABLE_NAME = "assignments_short_info"

        /**
         * This names the completed column, and SQLite matches it regardless of letter case. The
         * count query uses it directly as a true/false condition.
         */
        const val COMPLETED = "Completed"

        const val PATH_ID = "path_id"
        const val ASSIGNMENT_ID = "assignment_id"
        const val LANGUAGE = "language"
        const val LOGIN = "login"
    }
}
