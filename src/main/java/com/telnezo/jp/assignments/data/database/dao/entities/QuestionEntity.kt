/*
 * Room row for one question of an assignment, holding its text, the user's answer, scoring and
 * display state, stored separately for each login and language. The composite key lets one
 * question id repeat across assignments, logins and languages.
 */
package com.telnezo.jp.assignments.data.database.dao.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionViewMode

@Entity(
    tableName = QuestionEntity.TABLE_NAME,
    primaryKeys = [QuestionEntity.ID, QuestionEntity.ASSIGNMENT_ID, "login", "language"]
)
data class QuestionEntity(
    @ColumnInfo val id: Int,
    @ColumnInfo(name = QuestionEntity.ASSIGNMENT_ID) val assignmentId: Int,
    @ColumnInfo val orderNum: Int,
    @ColumnInfo val answerType: String? = null,
    @ColumnInfo val feedback: String? = null,
    @ColumnInfo val text: String? = null,
    @ColumnInfo val description: String,
    @ColumnInfo val audioUrl: String? = null,
    @ColumnInfo var answer: String? = null,
    @ColumnInfo val correctAnswer: String? = null,
    @ColumnInfo val points: Float = 0f,
    @ColumnInfo val pointsPossible: Float = 0f,
    @ColumnInfo val options: List<String>? = null,
    @ColumnInfo var viewMode: String? = QuestionViewMode.UnassignedMode.name,
    @ColumnInfo var isSkippableQuestions: Boolean = false,

    @ColumnInfo val login: String,
    @ColumnInfo val language: String,
) {
    companion object {
        const val TABLE_NAME = "assignment_questions"
        const val ID = "id"
        const val ASSIGNMENT_ID = "assignment_id"
    }
}
