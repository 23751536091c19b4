/*
 * Room table row for one link attached to a question. A question's links are kept in their own
 * table and joined back to the question by question_id. Each row also stores the login and
 * language it was saved under.
 */
package com.telnezo.jp.assignments.data.database.dao.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key is question_id, type and src, so one question can hold several links as long as they
 * differ in type or src. Login and language are not part of the key, so rows for different
 * accounts that share those three values share one key.
 */
@Entity(
    tableName = QuestionLinkEntity.TABLE_NAME,
    primaryKeys = [
        QuestionLinkEntity.QUESTION_ID,
        QuestionLinkEntity.TYPE,
        QuestionLinkEntity.SRC,
    ]
)
data class QuestionLinkEntity(
    @ColumnInfo(name = QUESTION_ID) val questionId: Int,
    @ColumnInfo(name = TYPE) val type: String,
    @ColumnInfo(name = SRC) val src: String,
    @ColumnInfo(name = LESSON_ID) val lessonId: Int? = null,
    @ColumnInfo(name = PATH_ID) val pathId: Int? = null,
    @ColumnInfo(name = "login") val login: String,
    @ColumnInfo(name = "language") val language: String,
) {
    companion object {
        const val TABLE_NAME = "assignment_question_links"
        const val QUESTION_ID = "question_id"
        const val TYPE = "type"
        const val SRC = "src"
        const val LESSON_ID = "lesson_id"
        const val PATH_ID = "path_id"
    }
}
