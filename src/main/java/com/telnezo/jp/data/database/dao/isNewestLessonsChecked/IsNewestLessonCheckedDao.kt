/*
 * Room access for a table that records, per login and language, which of the newest lessons have
 * been seen. Every query filters on the login and language pair, so each account and language
 * keeps separate rows. The Flowable queries re-emit when the table changes, so callers can observe
 * the total, checked and unchecked counts while markAllAsChecked and deleteAllLessons act on the
 * same pair.
 */
package com.telnezo.jp.data.database.dao.isNewestLessonsChecked

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import io.reactivex.Flowable

@Dao
interface IsNewestLessonCheckedDao {

    /**
     * Returns all rows for the login and language pair, or an empty list when none are stored.
     */
    @Query("SELECT * FROM ${IsNewestLessonCheckedModel.TABLE_NAME} WHERE ${IsNewestLessonCheckedModel.LOGIN} == :login AND ${IsNewestLessonCheckedModel.LANGUAGE} == :language")
    fun queryAllLessons(login: String, language: String): Flowable<List<IsNewestLessonCheckedModel>>

    /**
     * Returns one row id per inserted model, in argument order; under Room's default abort
     * strategy, a row whose category, lesson number, login and language already exist makes the
     * insert fail.
     */
    @Insert
    fun insertLessons(vararg lessons: IsNewestLessonCheckedModel): List<Long>

    @Update
    fun updateLessons(vararg lessons: IsNewestLessonCheckedModel)

    @Delete
    fun deleteLessons(vararg lessons: IsNewestLessonCheckedModel)

    /**
     * Counts the rows still unchecked; for the same pair, this plus queryCountOfCheckedLessons
     * equals queryCountAllLessons, since the Boolean is stored as 0 or 1.
     */
    @Query("SELECT COUNT (*) FROM ${IsNewestLessonCheckedModel.TABLE_NAME}  WHERE ${IsNewestLessonCheckedModel.IS_CHECKED} = 0 AND ${IsNewestLessonCheckedModel.LOGIN} == :login AND ${IsNewestLessonCheckedModel.LANGUAGE} == :language")
    fun queryCountOfUncheckedLessons(login: String, language: String): Flowable<Int>

    /**
     * Flags every row of the pair at once, which drives the unchecked count to zero.
     */
    @Query("UPDATE ${IsNewestLessonCheckedModel.TABLE_NAME} SET ${IsNewestLessonCheckedModel.IS_CHECKED} = 1 WHERE ${IsNewestLessonCheckedModel.LOGIN} == :login AND ${IsNewestLessonCheckedModel.LANGUAGE} == :language")
    fun markAllAsChecked(login: String, language: String)

    @Query("DELETE FROM ${IsNewestLessonCheckedModel.TABLE_NAME} WHERE ${IsNewestLessonCheckedModel.LOGIN} == :login AND ${IsNewestLessonCheckedModel.LANGUAGE} == :language")
    fun deleteAllLessons(login: String, language: String)

    @Query("SELECT COUNT(*) FROM ${IsNewestLessonCheckedModel.TABLE_NAME} WHERE ${IsNewestLessonCheckedModel.LOGIN} == :login AND ${IsNewestLessonCheckedModel.LANGUAGE} == :language")
    fun queryCountAllLessons(login: String, language: String): Flowable<Int>

    @Query("SELECT COUNT (*) FROM ${IsNewestLessonCheckedModel.TABLE_NAME}  WHERE ${IsNewestLessonCheckedModel.IS_CHECKED} = 1 AND ${IsNewestLessonCheckedModel.LOGIN} == :login AND ${IsNewestLessonCheckedModel.LANGUAGE} == :language")
    fun queryCountOfCheckedLessons(login: String, language: String): Flowable<Int>
}
