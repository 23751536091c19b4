/*
 * Declares Room access to a user's pathway rows for one login and language, plus updatePathways,
 * which runs clear and then insertPathway inside one transaction.
 */
package com.telnezo.jp.data.database.dao.myPathways

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface MyPathwaysDao {

    @Query("")
    fun queryPathways(login: String, language: String): List<MyPathwayEntity>

    /**
     * Uses Room's default conflict strategy, so inserting a row whose key already exists fails
     * instead of replacing it.
     */
    @Insert
    fun insertPathway(vararg lessons: MyPathwayEntity): List<Long>

    @Update
    fun updatePathway(vararg lessons: MyPathwayEntity)

    @Delete
    fun deletePathway(vararg lessons: MyPathwayEntity)

    @Query("")
    fun deletePathway(pathId: Int, login: String, language: String)

    @Query("")
    fun clear(login: String, language: String)

    /**
     * If insertPathway throws, the transaction rolls the clear back as well, so this method never
     * leaves the stored list half-written.
     */
    @Transaction
    fun updatePathways(login: String, language: String, vararg lessons: MyPathwayEntity) {
        clear(login, language)
        insertPathway(*lessons)
    }
}
