/*
 * Stores the option a user chose for one question of an assignment, kept apart for each login and
 * language so each user and language has its own choice.
 */
package com.telnezo.jp.assignments.data.database.dao.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * With this composite key, a second choice for the same assignment, question, login and language
 * hits the existing row instead of adding another.
 */
@Entity(
    tableName = ChosenOptionEntity.TABLE_NAME,
    primaryKeys = [
        ChosenOptionEntity.ASSIGNMENT_ID,
        ChosenOptionEntity.QUESTION_ID,
        "login",
        "language",
    ]
)
data class ChosenOptionEntity(
    @ColumnInfo(name = ASSIGNMENT_ID) val assignmentId: Long,
    @ColumnInfo(name = QUESTION_ID) val questionId: Long,
    @ColumnInfo(name = OPTION) val option: String,

    @ColumnInfo val login: String,
    @ColumnInfo val language: String,

    ) {
    /**
     * These names feed the annotations and the relation in AssignmentWithQuestions, while login
     * and language columns use literal names.
     */
    companion object {
        const val TABLE_NAME = "assignments_chosen_options"

        const val ASSIGNMENT_ID = "assignment_id"
        const val QUESTION_ID = "question_id"
        const val OPTION = "option"
    }
}
