/*
 * Defines the Room table for a lesson's vocabulary entries, one row per dictionary entry. Its key
 * is the lesson key plus the dictionary id, so a lesson holds many entries but each id only once
 * per lesson, path, login and language. Two fields hold lists, and each has its own type converter
 * that turns the list into a single column value.
 */
package com.telnezo.jp.data.database.dao.lessonDetails

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsColumns.LANGUAGE
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsColumns.LESSON_ID
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsColumns.LOGIN
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsColumns.PATH_ID
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsVocabularySample
import com.telnezo.jp.data.database.dao.lessonDetails.converters.ListVocabularySamplesConverter
import com.telnezo.jp.utils.typeConvertors.StringListTypeConvertor
import java.util.ArrayList

/**
 * Five-part key. Because dictionaryId defaults to 0, two entries built without an id for the same
 * lesson share a key, and the second insert fails.
 */
@Entity(
    tableName = LessonDetailsVocabularyEntity.TABLE_NAME,
    primaryKeys = [
        LESSON_ID,
        PATH_ID,
        LOGIN,
        LANGUAGE,
        LessonDetailsVocabularyEntity.DICTIONARY_ID
    ]
)
class LessonDetailsVocabularyEntity(
    @ColumnInfo var lessonId: Int,
    @ColumnInfo var pathId: Int,
    @ColumnInfo var login: String,
    @ColumnInfo var language: String,
    @ColumnInfo var dictionaryId: Int = 0,
    @ColumnInfo var term: String? = null,
    @ColumnInfo var definition: String? = null,
    @ColumnInfo var url: String? = "",
    @ColumnInfo var alternateUrl: String? = null,
    @ColumnInfo var transcription: String? = null,
    @ColumnInfo var pronunciation: String? = null,
    @ColumnInfo var traditional: String? = null,
    @TypeConverters(StringListTypeConvertor::class) @ColumnInfo var otherUrls: List<String>? = null,
    @ColumnInfo var wordClass: String? = null,
    @ColumnInfo var gender: String? = null,
    @TypeConverters(ListVocabularySamplesConverter::class) @ColumnInfo var samples: ArrayList<ArrayList<LessonDetailsVocabularySample>>? = null
) {
    companion object {
        const val TABLE_NAME = "lessons_vocabulary"
        const val DICTIONARY_ID = "DictionaryId"
    }
}
