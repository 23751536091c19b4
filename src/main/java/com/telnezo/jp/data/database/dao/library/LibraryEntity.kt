package com.telnezo.jp.data.database.dao.library

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Only login and language take their column names from the constants; Room names every other
 * column after its property.
 */
@Entity
class LibraryEntity(
    @ColumnInfo val pathId: Int,
    @ColumnInfo val title: String,
    @ColumnInfo val description: String,
    @ColumnInfo val type: String,
    @ColumnInfo val LayoutType: String,
    @ColumnInfo val level: String,
    @ColumnInfo val lessonNum: Int,
    @ColumnInfo val assignmentsNum: Int,
    @ColumnInfo val imageUrl: String?,
    @ColumnInfo var completed: Int = 0,
    @ColumnInfo var completedAssignmentsNum: Int = 0,
    @ColumnInfo val mode: String = "Classic",

    @ColumnInfo(LOGIN) val login: String,
    @ColumnInfo(LANGUAGE) val language: String,
) {
    companion object {
        const val TABLE_NAME = "libraries"

        const val PATH_ID = "PATH_ID"
        const val TITLE = "TITLE"
        const val DESCRIPTION = "DESCRIPTION"
        const val TYPE = "TYPE"
        const val LAYOUT_TYPE = "LAYOUT_TYPE"
        const val LEVEL = "LEVEL"
        const val LESSONS_NUM = "LESSON_NUM"
        const val ASSIGNMENTS_NUM = "ASSIGNMENTS_NUM"
        const val COMPLETED_ASSIGNMENTS_NUM = "COMPLETED_ASSIGNMENTS_NUM"
        const val IMAGE_URL = "IMAGE_URL"
        const val COMPLETED = "COMPLETED"

        const val LOGIN = "LOGIN"
        const val LANGUAGE = "LANGUAGE"

        const val MODE = "MODE"
    }
}
