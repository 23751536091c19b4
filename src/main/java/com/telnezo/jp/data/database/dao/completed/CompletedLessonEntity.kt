/*
 * Room row marking one lesson as completed for a login and language, with the path ids it appears
 * in stored through an int-list converter; the three-column primary key allows only one row per
 * lesson, login and language.
 */
package com.telnezo.jp.data.database.dao.completed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters
import com.telnezo.jp.utils.typeConvertors.IntListTypeConvertor

@Entity(tableName = CompletedLessonEntity.TABLE_NAME, primaryKeys = [CompletedLessonEntity.LESSON_ID, CompletedLessonEntity.LOGIN, CompletedLessonEntity.LANGUAGE])
class CompletedLessonEntity(
    @ColumnInfo val lessonId: Int,
    @TypeConverters(IntListTypeConvertor::class)
    @ColumnInfo val appearsIn: List<Int>,
    @ColumnInfo val login: String,
    @ColumnInfo val language: String
) {
    companion object {
        const val TABLE_NAME = "completed_lessons_2"
        const val LESSON_ID = "lessonId"
        const val LOGIN = "login"
        const val APPEARS_IN = "appearsIn"
        const val LANGUAGE = "language"
    }
}
