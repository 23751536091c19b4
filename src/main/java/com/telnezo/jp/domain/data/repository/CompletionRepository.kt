/*
 * Declares the store of completed lessons. It can list the completed lessons, refresh that list,
 * count completions per path, check a single lesson, and set a lesson's completion within a path.
 */
package com.telnezo.jp.domain.data.repository

import com.telnezo.jp.data.database.dao.completed.CountOfCompletedLessonsInPath
import com.telnezo.jp.domain.data.network.responses.PathwayCompletedLesson

interface CompletionRepository {
    suspend fun getCompleted(): List<PathwayCompletedLesson>
    suspend fun refreshCompleted(): List<PathwayCompletedLesson>
    /**
     * getCountOfCompleted and allCompletedByPathId are not suspend functions, so they run
     * synchronously on the caller's thread.
     */
    fun getCountOfCompleted(path: Int): Int
    suspend fun isCompleted(lessonId: Int): Boolean
    fun allCompletedByPathId(): List<CountOfCompletedLessonsInPath>
    suspend fun setCompletion(lessonId: Int, pathId: Int, completed: Boolean): Boolean
}
