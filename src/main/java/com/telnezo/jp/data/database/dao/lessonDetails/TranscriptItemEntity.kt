/*
 * Stores one headed section of a lesson transcript as a Room row, kept separately for each path,
 * lesson, login and language.
 */
package com.telnezo.jp.data.database.dao.lessonDetails

import androidx.room.ColumnInfo
import androidx.room.Entity

import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsTranscriptLine

/**
 * Heading completes the key, so two sections with the same heading in one lesson cannot be
 * separate rows; the lines list needs a Room type converter to be stored.
 */
@Entity(primaryKeys = ["pathId", "lessonId", "login", "language", "heading"])
data class TranscriptItemEntity(
    @ColumnInfo
    var lessonId: Int,
    @ColumnInfo
    var pathId: Int,
    @ColumnInfo
    var login: String,
    @ColumnInfo
    var language: String,
    @ColumnInfo
    val heading: String,
    @ColumnInfo
    val lines: List<LessonDetailsTranscriptLine> = emptyList()
) {
    companion object {
        const val TABLE_NAME = "lesson_transcripts"
        const val HEADING = "Heading"
    }
}
