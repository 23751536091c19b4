/*
 * Defines the Room table that caches lesson summaries for each path, scoped to a login and a
 * language. Column names are kept as constants so the primary key, the column mappings and the
 * DAO's ORDER BY share one spelling.
 */
package com.telnezo.jp.data.database.dao.lessonShortInfo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters
import com.telnezo.jp.utils.typeConvertors.IntListTypeConvertor

/**
 * The composite key lets one lesson appear once for each combination of path, login and language,
 * so a lesson shown in two paths is stored as two rows.
 */
@Entity(
    tableName = LessonShortInfoEntity.TABLE_NAME,
    primaryKeys = [LessonShortInfoEntity.LESSON_ID, LessonShortInfoEntity.PATH_ID, LessonShortInfoEntity.LOGIN, LessonShortInfoEntity.LANGUAGE]
)
/**
 * layoutType is the only nullable column, and appearsIn is stored through IntListTypeConvertor
 * because Room has no direct column type for a list.
 */
data class LessonShortInfoEntity(
    @ColumnInfo(LESSON_ID) val lessonId: Int,
    @ColumnInfo(PATH_ID) val pathId: Int,
    @ColumnInfo(TITLE) val title: String,
    @ColumnInfo(LAYOUT_TYPE) val layoutType: String?,
    @ColumnInfo(DURATION) val duration: Int,
    @ColumnInfo(ORDER_NUMBER) val orderNumber: Int,
    @ColumnInfo(NUMBER) val number: Int,
    @ColumnInfo(THUMBNAIL) val thumbnail: String,
    @ColumnInfo(LOCKED) val locked: Boolean,
    @ColumnInfo(IS_COMPLETED) val isCompleted: Boolean,
    @TypeConverters(IntListTypeConvertor::class)
    @ColumnInfo(APPEARS_IN) val appearsIn: List<Int>,
    @ColumnInfo(PATH_TITLE) val pathTitle: String,
    @ColumnInfo(ORIGINAL_ORDER) val originalOrder: Int,
    @ColumnInfo(LOGIN) val login: String,
    @ColumnInfo(LANGUAGE) val language: String
) {
    companion object {
        const val TABLE_NAME = "lesson_short_info_2"

        const val LESSON_ID = "LessonId"
        /**
         * The DAO query writes PathId, login and language as literal text, so renaming these
         * constants without editing the query breaks its WHERE clause.
         */
        const val PATH_ID = "PathId"
        const val TITLE = "Title"
        const val LAYOUT_TYPE = "LayoutType"
        const val DURATION = "Duration"
        const val ORDER_NUMBER = "OrderNumber"
        const val NUMBER = "Number"
        const val THUMBNAIL = "Thumbnail"
        const val LOCKED = "Locked"
        const val IS_COMPLETED = "IsCompleted"
        const val APPEARS_IN = "AppearsIn"
        const val PATH_TITLE = "PathTitle"
        const val ORIGINAL_ORDER = "OriginalOrder"
        const val LOGIN = "login"
        const val LANGUAGE = "language"
    }
}
