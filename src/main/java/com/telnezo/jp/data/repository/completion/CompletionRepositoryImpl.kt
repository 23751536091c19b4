package com.telnezo.jp.data.repository.completion

import com.telnezo.jp.core.data.request_handler.wrappers.CacheFirstRH
import com.telnezo.jp.core.data.request_handler.wrappers.CachebleRH
import com.telnezo.jp.core.data.request_handler.wrappers.StoredRH
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao
import com.telnezo.jp.data.database.dao.completed.CountOfCompletedLessonsInPath
import com.telnezo.jp.domain.data.network.responses.PathwayCompletedLesson
import com.telnezo.jp.domain.data.repository.CompletionRepository

/**
 * Completed lessons of the current account and language: read from the local table first, or
 * refreshed from the server (and then stored); changes go through the stored request handler,
 * which writes the table and keeps a failed request for a later retry.
 */
class CompletionRepositoryImpl(
    private val database: CompletedLessonsDao,
    private val account: Account,
    private val language: Language,
    private val changeCompletion: StoredRH<ChangeCompletionRequest, Boolean>,
    private val completedLessonsDataSource: CachebleRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>,
    private val completedLessonsCacheFirst: CacheFirstRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>
) : CompletionRepository {

    override suspend fun getCompleted(): List<PathwayCompletedLesson> =
        completedLessonsCacheFirst.handle(GetCompletedLessonsRequest())

    override suspend fun refreshCompleted(): List<PathwayCompletedLesson> =
        completedLessonsDataSource.handle(GetCompletedLessonsRequest())

    override fun getCountOfCompleted(path: Int): Int =
        database.countOfCompleted(path, account.login, language.name)

    override suspend fun isCompleted(lessonId: Int): Boolean =
        database.isCompleted(lessonId, account.login, language.name) != 0

    override fun allCompletedByPathId(): List<CountOfCompletedLessonsInPath> =
        database.allGroupByPathId(account.login, language.name)

    override suspend fun setCompletion(lessonId: Int, pathId: Int, completed: Boolean): Boolean =
        changeCompletion.handle(ChangeCompletionRequest(completed, lessonId, pathId))
}
