/*
 * Room entity holding one assignment's details, grading state and tutor data per user and
 * language. The composite key of AssignmentId, login and language lets one assignment id be stored
 * once for each login and language pair. Only isCompleted is var, so it is the one field that can
 * be changed on a loaded row.
 */
package com.telnezo.jp.assignments.data.database.dao.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = [AssignmentEntity.ID, AssignmentEntity.LOGIN, AssignmentEntity.LANGUAGE])
data class AssignmentEntity(
    @ColumnInfo(name = ID)
    val id: Int,

    @ColumnInfo
    val title: String,

    @ColumnInfo
    val description: String,

    @ColumnInfo
    val status: String?,

    @ColumnInfo
    val hash: String,

    @ColumnInfo
    val isLocked: Boolean,

    @ColumnInfo
    val isHandGraded: Boolean,

    @ColumnInfo
    var isCompleted: Boolean,

    @ColumnInfo
    val isRetake: Boolean,

    @ColumnInfo
    val isSkippableQuestions: Boolean,

    @ColumnInfo
    val isMultipleChoiceQuestionsOnly: Boolean,

    @ColumnInfo
    val completionDate: String? = null,

    @ColumnInfo
    val gradingDate: String? = null,

    @ColumnInfo
    val assignedDate: String? = null,

    @ColumnInfo
    val countOfQuestions: Int,

    @ColumnInfo
    val points: Float,

    @ColumnInfo
    val maxPoints: Float,

    @ColumnInfo
    val tutorName: String?,

    @ColumnInfo
    val tutorImage: String?,

    @ColumnInfo
    val login: String,

    @ColumnInfo
    val language: String

) {
    companion object {
        const val TABLE_NAME = "assignments"

        /**
         * Column name for id; primaryKeys reads it through this constant, so renaming it moves the
         * key column as well.
         */
        const val ID = "AssignmentId"

        const val LOGIN = "login"

        const val LANGUAGE = "language"
    }
}
