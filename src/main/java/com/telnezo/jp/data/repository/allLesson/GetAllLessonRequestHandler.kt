/*
 * Downloads the account's full lesson list from the remote API page by page, then maps the
 * collected items to database entities. Each page call goes through makeRequest with the
 * connection service.
 */
package com.telnezo.jp.data.repository.allLesson

import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.models.library.AllLessonItem

class GetAllLessonRequestHandler(
    private val innovativeAPI: InnovativeAPI,
    private val account: Account,
    private val internetConnectionService: InternetConnectionService,
    private val toEntityMapper: Mapper<AllLessonItem, AllLessonEntity>
) : RequestHandler<GetAllLessonsRequest, List<AllLessonEntity>>, CloudRepository {

    /**
     * The loop ends only on the first empty page. If pages 0 and 1 hold lessons and page 2 is
     * empty, three calls are made and items from pages 0 and 1 are returned.
     */
    override suspend fun handle(request: GetAllLessonsRequest): List<AllLessonEntity> {
        val lessons = mutableListOf<AllLessonItem>()

        // Load pages one by one until an empty page is returned
        var page = 0
        do {
            val loadedLessons = makeRequest(internetConnectionService) {
                // Post-increment sends the current page, then advances, so the first call asks for
                // page 0.
                innovativeAPI.getAllLessons(account.key, page++)
            }.lessons

            lessons.addAll(loadedLessons)
        } while (loadedLessons.isNotEmpty())

        // Mapping runs once, on the combined list, after paging ends.
        return toEntityMapper.map(lessons)
    }
}
