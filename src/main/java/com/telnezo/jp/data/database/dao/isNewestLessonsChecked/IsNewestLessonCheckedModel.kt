/*
 * Room entity holding a lesson's seen flag, keyed by category, lesson number, login and language
 * so the same lesson is tracked separately per account and language. The companion constants
 * supply the names that the DAO's SQL uses.
 */
package com.telnezo.jp.data.database.dao.isNewestLessonsChecked

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = IsNewestLessonCheckedModel.TABLE_NAME,
    primaryKeys = [
        IsNewestLessonCheckedModel.CATEGORY_ID,
        IsNewestLessonCheckedModel.LESSON_NUMBER,
        IsNewestLessonCheckedModel.LOGIN,
        IsNewestLessonCheckedModel.LANGUAGE
    ]
)
data class IsNewestLessonCheckedModel(
    var categoryId: Int = 0,
    var lessonNumber: Int = 0,
    var login: String,
    var language: String,
    @ColumnInfo var isChecked: Boolean = false
) {
    companion object {
        const val TABLE_NAME = "LessonNewest"
        const val IS_CHECKED = "isChecked"
        const val CATEGORY_ID = "categoryId"
        const val LESSON_NUMBER = "lessonNumber"
        const val LOGIN = "login"
        const val LANGUAGE = "language"

    }
}
