/*
 * Declares access to lesson details keyed by lesson id and path id. It offers a combined get,
 * separate remote and local fetches that may return null, and a non-suspending update.
 */
package com.telnezo.jp.domain.data.repository

import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails

interface LessonDetailsRepository {
    suspend fun get(lessonId: Int, pathId: Int): LessonDetails?
    suspend fun fetchFromRemote(lessonId: Int, pathId: Int): LessonDetails?
    suspend fun fetchFromLocal(lessonId: Int, pathId: Int): LessonDetails?
    fun update(lessonDetails: LessonDetails)
}
