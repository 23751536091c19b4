/*
 * Room entity storing description links, one row per link for each assignment, login and language,
 * keyed on all four so the same source can recur for other users or languages.
 */
package com.telnezo.jp.assignments.data.database.dao.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key strings must match column names; login and language are literal because their ColumnInfo
 * sets no name, so Room uses the field names.
 */
@Entity(primaryKeys = [AssignmentDescriptionLinkEntity.SRC, AssignmentDescriptionLinkEntity.ASSIGNMENT_ID, "login", "language"])
data class AssignmentDescriptionLinkEntity(

    @ColumnInfo(name = ASSIGNMENT_ID)
    val assignmentId: Int,

    @ColumnInfo
    val type: String,

    @ColumnInfo
    val src: String,

    @ColumnInfo
    val lessonId: Int? = null,

    @ColumnInfo
    val pathId: Int? = null,

    @ColumnInfo
    val login: String,

    @ColumnInfo
    val language: String
) {
    companion object {
        const val TABLE_NAME = "assignment_description_links"

        const val ASSIGNMENT_ID = "assignment_id"

        const val TYPE = "type"

        const val SRC = "src"

        const val LESSON_ID = "lesson_id"

        const val PATH_ID = "path_id"
    }
}
