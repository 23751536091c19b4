/*
 * Reads, writes and clears cached library rows in Room, always scoped to one login and language
 * pair.
 */
package com.telnezo.jp.data.database.dao.library

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface LibraryDao {

    /**
     * Returns every row for the pair, or an empty list when there are none.
     */
    @Query("SELECT * FROM ${LibraryEntity.TABLE_NAME} WHERE ${LibraryEntity.LOGIN} = :login AND ${LibraryEntity.LANGUAGE} = :language")
    fun queryLibrary(login: String, language: String): List<LibraryEntity>

    /**
     * All three primary-key columns are bound, so at most one row matches; null when none does.
     */
    @Query("SELECT * FROM ${LibraryEntity.TABLE_NAME} WHERE ${LibraryEntity.LOGIN} = :login AND ${LibraryEntity.LANGUAGE} = :language AND ${LibraryEntity.PATH_ID} = :pathId")
    fun queryLibraryEntity(login: String, language: String, pathId: Int): LibraryEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLessons(vararg lessons: LibraryEntity): List<Long>

    /**
     * Update and delete find rows by each entity's composite primary key; an entity with no
     * matching row changes nothing.
     */
    @Update
    fun updateLessons(vararg lessons: LibraryEntity)

    @Delete
    fun deleteLessons(vararg lessons: LibraryEntity)

    @Query("DELETE FROM ${LibraryEntity.TABLE_NAME} WHERE ${LibraryEntity.LOGIN} = :login AND ${LibraryEntity.LANGUAGE} = :language")
    fun clear(login: String, language: String)

}
