package com.telnezo.jp.data.database.dao.lessonDetails

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key is path, lesson, login, language and URL, as in the stored table, so the same URL can be
 * stored for another lesson, login or language.
 */
@Entity(
    tableName = AudioFileEntity.TABLE_NAME,
    primaryKeys = ["pathId", "lessonId", "login", "language", AudioFileEntity.URL]
)
data class AudioFileEntity(
    @ColumnInfo var lessonId: Int,
    @ColumnInfo var pathId: Int,
    @ColumnInfo var login: String,
    @ColumnInfo var language: String,
    @ColumnInfo val type: String? = null,
    @ColumnInfo var url: String,
    @ColumnInfo var locked: Boolean,
    @ColumnInfo var duration: Int,
    @ColumnInfo var level: String? = null
) {
    companion object {
        const val TABLE_NAME = "lesson_audio_files"
        const val URL = "url"
    }
}
