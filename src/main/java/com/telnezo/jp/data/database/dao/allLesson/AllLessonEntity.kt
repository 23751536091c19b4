/*
 * Room entity for one cached lesson row, flattening the domain item's nested context into its own
 * columns and adding login and language columns so one table can hold lessons for several accounts
 * and languages. The mappers in this package convert to and from the domain item, and the DAO
 * queries reuse the column-name constants declared here.
 */
package com.telnezo.jp.data.database.dao.allLesson

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters
import com.telnezo.jp.utils.typeConvertors.IntListTypeConvertor

/**
 * The key is composite, so the same lesson id may appear once per login and language pair; a
 * repeat of all three is replaced on insert.
 */
@Entity(
    tableName = AllLessonEntity.TABLE_NAME,
    primaryKeys = [AllLessonEntity.LESSON_ID, AllLessonEntity.LOGIN, AllLessonEntity.LANGUAGE],
)
data class AllLessonEntity(
    @ColumnInfo(name = LESSON_ID) val lessonId: Int,
    @ColumnInfo(name = TITLE) val title: String,
    @ColumnInfo(name = FOCUS) val focus: String,
    @ColumnInfo(name = LAYOUT_TYPE) val layoutType: String?,
    @ColumnInfo(name = POST_DATE) val postDate: String?,
    @ColumnInfo(name = DURATION) val duration: Int,
    @ColumnInfo(name = ORDER_NUMBER) val orderNumber: Int,
    @ColumnInfo(name = NUMBER) val number: Int,
    @ColumnInfo(name = THUMBNAIL) val thumbnail: String,
    @ColumnInfo(name = LOCKED) val locked: Boolean,
    @ColumnInfo(name = IS_COMPLETED) var isCompleted: Boolean,
    @ColumnInfo(name = APPEARS_IN) @TypeConverters(IntListTypeConvertor::class) val appearsIn: List<Int>,
    @ColumnInfo(name = PATH_TITLE) val pathTitle: String,
    @ColumnInfo(name = ORIGINAL_ORDER) val originalOrder: Int,
    @ColumnInfo(name = LEVEL) val level: String,
    @ColumnInfo(name = LOGIN) val login: String,
    @ColumnInfo(name = LANGUAGE) val language: String,
) {
    /**
     * Column names live here so the DAO's SQL strings and the annotations share one spelling.
     */
    companion object {
        const val TABLE_NAME = "all_lesson"
        const val TITLE = "Title"
        const val FOCUS = "Focus"
        const val LAYOUT_TYPE = "LayoutType"
        const val POST_DATE = "PostDate"
        const val DURATION = "Duration"
        const val ORDER_NUMBER = "OrderNumber"
        const val NUMBER = "Number"
        const val THUMBNAIL = "Thumbnail"
        const val LOCKED = "Locked"
        const val IS_COMPLETED = "IsCompleted"
        const val APPEARS_IN = "AppearsIn"
        const val PATH_TITLE = "PathTitle"
        const val ORIGINAL_ORDER = "OriginalOrder"
        const val LESSON_ID = "LessonId"
        const val LEVEL = "LEVEL"
        const val LOGIN = "login"
        const val LANGUAGE = "language"
    }
}
