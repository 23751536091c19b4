/*
 * A Room row holding one word of the day per language and date. The word is stored as JSON through
 * the converter, and the boolean columns record which scripts it carries.
 */
package com.telnezo.jp.data.database.dao.wotd

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters
import com.telnezo.jp.data.database.dao.wotd.converters.WOTDWordConverter
import com.telnezo.jp.domain.models.WOTDWord

/**
 * Language and date together make the key, so the DAO's REPLACE insert keeps at most one word per
 * pair.
 */
@Entity(tableName = WordOfTheDayEntity.TABLE_NAME, primaryKeys = [WordOfTheDayEntity.LANGUAGE, WordOfTheDayEntity.DATE])
@TypeConverters(WOTDWordConverter::class)
class WordOfTheDayEntity(
    @ColumnInfo(name = LANGUAGE) val language: String,
    @ColumnInfo(name = DATE) val date: String,
    @ColumnInfo(name = WORD) val word: WOTDWord,
    @ColumnInfo(name = "HasKana") val hasKana: Boolean,
    @ColumnInfo(name = "HasRomanization") val hasRomanization: Boolean,
    @ColumnInfo(name = "HasSimplified") val hasSimplified: Boolean,
    @ColumnInfo(name = "HasGender") val hasGender: Boolean,
    @ColumnInfo(name = "HasVowelled") val hasVowelled: Boolean
) {
    /**
     * These names are shared with the DAO's query, so the SQL and the table columns use the same
     * strings. The flag columns are named inline instead.
     */
    companion object {
        const val TABLE_NAME = "word_of_the_day"
        const val LANGUAGE = "Language"
        const val DATE = "Date"
        const val WORD = "Word"
    }
}
