/*
 * Defines the Room table that caches newest lessons separately for each user login and language.
 * The DAO queries and the mappers depend on these column names and on the composite key.
 */
package com.telnezo.jp.data.database.dao.newest

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters
import com.telnezo.jp.domain.models.library.newest.PathIdAndOrderNumber

/**
 * The composite key lets the same lesson id be stored once for each login and language pair. A
 * second insert with all three values equal is a conflict.
 */
@Entity(
    tableName = NewestLessonEntity.TABLE_NAME,
    primaryKeys = [NewestLessonEntity.LESSON_ID, NewestLessonEntity.LOGIN, NewestLessonEntity.LANGUAGE]
)
data class NewestLessonEntity(
    @ColumnInfo(name = LESSON_ID) val lessonId: Int,
    @ColumnInfo(name = LESSON_TITLE) val lessonTitle: String,
    @ColumnInfo(name = PATH_TITLE) val pathTitle: String,
    @ColumnInfo(name = PATH_ID) val pathId: Int,
    @ColumnInfo(name = LEVEL) val level: String,
    @ColumnInfo(name = LAYOUT_TYPE) val layoutType: String,
    @ColumnInfo(name = LOCKED) val locked: Boolean,
    @ColumnInfo(name = DURATION) val duration: Int = 0,
    @ColumnInfo(name = URL) val url: String? = null,
    @ColumnInfo(name = APPEARS_IN) @TypeConverters(PathIdAndOrderNumberTypeConverter::class)
    val appearsIn: List<PathIdAndOrderNumber> = listOf(),
    @ColumnInfo(name = LOGIN) val login: String,
    @ColumnInfo(name = LANGUAGE) val language: String
) {
    /**
     * The DAO query strings write "newest_lessons", "Login" and "Language" literally, so renaming
     * these constants also requires editing those queries.
     */
    companion object {
        const val TABLE_NAME = "newest_lessons"

        const val LESSON_ID = "LessonId"
        const val LESSON_TITLE = "LessonTitle"
        const val PATH_TITLE = "PathTitle"
        const val PATH_ID = "PathId"
        const val LEVEL = "Level"
        const val LAYOUT_TYPE = "LayoutType"
        const val LOCKED = "Locked"
        const val DURATION = "Duration"
        const val URL = "Url"
        const val APPEARS_IN = "AppearsIn"
        const val LOGIN = "Login"
        const val LANGUAGE = "Language"
    }
}
