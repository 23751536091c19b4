/*
 * Defines the Room table row for one lesson's details, keyed on lesson, path, login and language
 * together. The same lesson stored under another login or language is therefore a separate row.
 * Transcripts, expansion, vocabulary and media files live in @Ignore fields that Room neither
 * stores nor loads. They are read and written through the matching child methods of
 * LessonsDetailsDao and attached to this object by the caller.
 */
package com.telnezo.jp.data.database.dao.lessonDetails

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsColumns.LANGUAGE
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsColumns.LESSON_ID
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsColumns.LOGIN
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsColumns.PATH_ID
import java.util.Date

/**
 * Four-part primary key: inserting a second row whose lesson, path, login and language all match
 * an existing row breaks the key.
 */
@Entity(
    tableName = LessonDetailsEntity.TABLE_NAME,
    primaryKeys = [
        LESSON_ID,
        PATH_ID,
        LOGIN,
        LANGUAGE
    ]
)
class LessonDetailsEntity(
    @ColumnInfo var lessonId: Int,
    @ColumnInfo var pathId: Int,
    @ColumnInfo var login: String,
    @ColumnInfo var language: String,
    @ColumnInfo var lessonNumberInPath: Int,
    @ColumnInfo val title: String,
    @ColumnInfo val url: String?,
    @ColumnInfo val description: String?,
    @ColumnInfo val postDate: Date,
    @ColumnInfo val layoutType: String,

    @ColumnInfo var audioSize: Int?,
    @ColumnInfo var videoSize: Int?,
    @ColumnInfo var pdfsSize: Int?,
    @ColumnInfo var images: Map<String, String>?,
    @ColumnInfo var isTranscriptNull: Boolean,
    @ColumnInfo var isExpansionNull: Boolean,
    @ColumnInfo var isVocabularyNull: Boolean
) {
    /**
     * Not stored in this table, so it stays null after Room loads the row until it is filled from
     * selectTranscript.
     */
    @Ignore
    var transcripts: List<TranscriptItemEntity>? = null

    @Ignore
    var expansion: List<ExpansionItemEntity>? = null

    @Ignore
    var vocabulary: List<LessonDetailsVocabularyEntity>? = null

    /**
     * Unlike the three text lists above, the media lists start empty rather than null, so an
     * unfilled entity reads as having no files.
     */
    @Ignore
    var audioFiles: List<AudioFileEntity>? = emptyList()

    @Ignore
    var videoFiles: List<VideoFileEntity>? = emptyList()

    @Ignore
    var lessonPdfs: List<PdfFileEntity>? = emptyList()

    companion object {
        const val TABLE_NAME = "lesson_details"
    }
}
