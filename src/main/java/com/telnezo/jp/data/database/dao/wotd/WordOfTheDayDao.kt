/*
 * Room access to stored words of the day, one row per language and date.
 */
package com.telnezo.jp.data.database.dao.wotd

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WordOfTheDayDao {

    /**
     * REPLACE overwrites the row with the same language and date, because those two columns form
     * the primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWord(entity: WordOfTheDayEntity)

    /**
     * Returns null when no row matches both strings exactly.
     */
    @Query("SELECT * FROM ${WordOfTheDayEntity.TABLE_NAME} WHERE ${WordOfTheDayEntity.LANGUAGE} = :language AND ${WordOfTheDayEntity.DATE} = :date")
    fun selectWord(language: String, date: String): WordOfTheDayEntity?
}
