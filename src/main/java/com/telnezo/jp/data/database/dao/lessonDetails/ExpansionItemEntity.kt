/*
 * Room entity storing one expansion term of a lesson, with its optional definition and list of
 * samples, for a given path, lesson, login and language. The term, definition and samples are
 * objects, each kept in a single column through the named type converters.
 */
package com.telnezo.jp.data.database.dao.lessonDetails

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters
import com.telnezo.jp.data.database.dao.lessonDetails.converters.ExpansionDefinitionConverter
import com.telnezo.jp.data.database.dao.lessonDetails.converters.ExpansionTermConverter
import com.telnezo.jp.data.database.dao.lessonDetails.converters.ListExpansionSamplesConverter

import com.telnezo.jp.domain.models.library.path.lesson.content.ExpansionDefinition
import com.telnezo.jp.domain.models.library.path.lesson.content.ExpansionSample
import com.telnezo.jp.domain.models.library.path.lesson.content.ExpansionTerm

/**
 * The key includes the converted term column, so one lesson can hold many terms, but a repeated
 * term for the same path, lesson, login and language collides.
 */
@Entity(
    tableName = ExpansionItemEntity.TABLE_NAME,
    primaryKeys = ["pathId", "lessonId", "login", "language", "term"]
)
/**
 * Samples default to an empty list rather than null, and the definition defaults to null.
 */
data class ExpansionItemEntity(
    @ColumnInfo var lessonId: Int,
    @ColumnInfo var pathId: Int,
    @ColumnInfo var login: String,
    @ColumnInfo var language: String,
    @ColumnInfo @TypeConverters(ExpansionTermConverter::class) val term: ExpansionTerm,
    @ColumnInfo @TypeConverters(ExpansionDefinitionConverter::class) val definition: ExpansionDefinition? = null,
    @ColumnInfo @TypeConverters(ListExpansionSamplesConverter::class) val samples: List<ExpansionSample> = listOf()
) {
    companion object {
        const val TABLE_NAME = "lesson_expansions"
    }
}
