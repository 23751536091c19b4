/*
 * Room DAO for IsNewestLessonCheckedModel rows, with per-user and per-language counts exposed as
 * Flowables, plus batch insert, update and delete.
 */
package com.telnezo.jp.data.database.dao.newestLessons

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import io.reactivex.Flowable

@Dao
interface IsNewestLessonCheckedDao {

    @Query("")
    fun observeCheckedCount(userLogin: String, language: String): Flowable<Int>

    @Query("")
    fun countCheckedLessons(userLogin: String, language: String): Flowable<Int>

    /**
     * Returns one row id per model in argument order. Room's default conflict strategy aborts when
     * a primary key already exists.
     */
    @Insert
    fun insertModels(vararg models: IsNewestLessonCheckedModel): List<Long>

    /**
     * Rows are matched by their four-column composite primary key.
     */
    @Update
    fun updateModels(vararg models: IsNewestLessonCheckedModel)

    @Query("")
    fun deleteByLoginAndLanguage(userLogin: String, language: String)

}
