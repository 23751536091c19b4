/*
 * Serves the account's lessons for the current language from the local lesson table. It sets each
 * lesson's completion flag from the completed-lessons table on every read. get returns one
 * snapshot. subscribe emits a limited first batch, then every list the full query delivers. save
 * and clear only touch the lesson table.
 */
package com.telnezo.jp.data.repository.allLesson

import com.telnezo.jp.core.data.request_handler.FlowableCache
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.allLesson.AllLessonDao
import com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AllLessonCache(
    private val dao: AllLessonDao,
    private val completedLessonsDao: CompletedLessonsDao,
    private val account: Account,
    private val language: Language
) : FlowableCache<GetAllLessonsRequest, List<AllLessonEntity>> {

    override suspend fun get(request: GetAllLessonsRequest): List<AllLessonEntity> {
        return updateCompletionState(dao.queryLessons(account.login, language.name))
    }

    override fun subscribe(request: GetAllLessonsRequest): Flow<List<AllLessonEntity>> {
        return flow {
            // Emit a first batch of 50 lessons right away, then follow the full query
            emit(updateCompletionState(dao.queryLessonsFlow(account.login, language.name, 50)))

            // The limited call yields a list at once, while this unlimited query is collected as a
            // stream, re-flagging each update.
            dao.queryLessonsFlow(account.login, language.name).collect {
                emit(updateCompletionState(it))
            }
        }
    }

    /**
     * Mutates the given entities in place. All flags reset to false first, so a lesson no longer
     * completed loses a stale true, then matching lessonIds are set; e.g. lessons 1, 2, 3 with
     * completed {2} leave only 2 true.
     */
    private fun updateCompletionState(lessons: List<AllLessonEntity>): List<AllLessonEntity> {
        lessons.forEach { it.isCompleted = false }
        completedLessonsDao.all(account.login, language.name)
            .forEach { dbLesson -> lessons.find { it.lessonId == dbLesson.lessonId }?.isCompleted = true }
        return lessons
    }

    override suspend fun save(data: List<AllLessonEntity>) {
        dao.insertLesson(*data.toTypedArray())
    }
    override fun clear() = dao.clear()
}
