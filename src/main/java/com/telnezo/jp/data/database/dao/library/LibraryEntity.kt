/*
 * Defines the Room row for one library entry, stored per user and language. The composite primary
 * key of path id, login and language lets the same path be stored once for each account and
 * language pair. LibraryDao reads and writes these rows. The two mappers in this package build
 * them from LibraryItem and turn them back into it.
 */
package com.telnezo.jp.data.database.dao.library

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Every column takes its name from the constants, matching the `libraries` table.
 */
@Entity(tableName = LibraryEntity.TABLE_NAME, primaryKeys = [LibraryEntity.PATH_ID, LibraryEntity.LOGIN, LibraryEntity.LANGUAGE])
class LibraryEntity(
    @ColumnInfo(PATH_ID) val pathId: Int,
    @ColumnInfo(TITLE) val title: String,
    @ColumnInfo(DESCRIPTION) val description: String,
    @ColumnInfo(TYPE) val type: String,
    @ColumnInfo(LAYOUT_TYPE) val LayoutType: String,
    @ColumnInfo(LEVEL) val level: String,
    @ColumnInfo(LESSONS_NUM) val lessonNum: Int,
    @ColumnInfo(ASSIGNMENTS_NUM) val assignmentsNum: Int,
    @ColumnInfo(IMAGE_URL) val imageUrl: String?,
    @ColumnInfo(COMPLETED) var completed: Int = 0,
    @ColumnInfo(COMPLETED_ASSIGNMENTS_NUM) var completedAssignmentsNum: Int = 0,
    @ColumnInfo(MODE) val mode: String = "Classic",

    @ColumnInfo(LOGIN) val login: String,
    @ColumnInfo(LANGUAGE) val language: String,
) {
    /**
     * The DAO queries interpolate these same constants, so the query text and the table schema
     * stay in step as long as every reference goes through them.
     */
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
