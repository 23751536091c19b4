/*
 * Stores one video of a lesson as a Room row for each path, lesson, login and language, along with
 * its preview image, subtitles, lock flag and duration.
 */
package com.telnezo.jp.data.database.dao.lessonDetails

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Url ends the key and type is not in it, so each url gets one row per lesson, login and language;
 * the subtitles map needs a Room type converter.
 */
@Entity(primaryKeys = ["pathId", "lessonId", "login", "language", "url"])
data class VideoFileEntity(
    @ColumnInfo
    var lessonId: Int,
    @ColumnInfo
    var pathId: Int,
    @ColumnInfo
    var login: String,
    @ColumnInfo
    var language: String,
    @ColumnInfo
    val type: String? = null,
    @ColumnInfo
    val imageUrl: String? = null,
    @ColumnInfo
    var url: String,
    @ColumnInfo
    var subtitles: Map<String, String>? = null,
    @ColumnInfo
    var locked: Boolean,
    @ColumnInfo
    var duration: Int,
    @ColumnInfo
    var level: String? = null
) {
    companion object {
        const val TABLE_NAME = "lesson_video_files"
        const val URL = "Url"
    }
}
