/*
 * Sets up a completed-lessons repository that holds the lesson DAO and an in-memory cacher for
 * lists of CompletedLesson, made by the given cache controller; the class declares no methods of
 * its own.
 */
package com.telnezo.jp.data.repository

import com.telnezo.jp.data.database.CompletedLessonsDAO
import com.telnezo.jp.domain.data.cache.memory.CacheController
import com.telnezo.jp.domain.data.cache.memory.Cacher
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.repository.CompletedLessonsRepository
import com.telnezo.jp.domain.models.library.path.lesson.CompletedLesson
import com.telnezo.jp.domain.services.internet.InternetConnectionService

class CompletedLessonsRepositoryImpl(
    innovativeAPI: InnovativeAPI,
    private val database: CompletedLessonsDAO,
    cacheController: CacheController,
    internetConnectionService: InternetConnectionService
) : CompletedLessonsRepository {
    private val cache: Cacher<List<CompletedLesson>> = cacheController.createCacher()
}
