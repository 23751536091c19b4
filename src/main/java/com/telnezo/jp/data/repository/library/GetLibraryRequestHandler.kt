/*
 * Fetches the library from the network and applies lesson completion to it before returning it.
 * handle first calls the API through makeRequest with the connection service, then runs the
 * cache-wrapped completion handler, then passes the list to completionUpdater. LibraryCache uses
 * the same updater type, so fresh and cached libraries get completion the same way.
 */
package com.telnezo.jp.data.repository.library

import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.builder
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.data.repository.completion.GetCompletedLessonsRequest
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.network.responses.PathwayCompletedLesson
import com.telnezo.jp.domain.models.library.LibraryItem

class GetLibraryRequestHandler(
    private val innovativeAPI: InnovativeAPI,
    private val account: Account,
    private val internetConnectionService: InternetConnectionService,

    completionRequestHandler: RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>,
    completionCache: Cache<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>,

    private val completionUpdater: LibraryCompletionUpdater
): RequestHandler<GetLibraryRequest, List<LibraryItem>>, CloudRepository {

    /**
     * Built once at construction, so every handle call goes through the same cache-wrapped
     * completion handler.
     */
    private val cachebleCompletionRequestHandler = completionRequestHandler.builder(completionCache)
        .cachable()
        .build()

    override suspend fun handle(request: GetLibraryRequest): List<LibraryItem> {
        val library = makeRequest(internetConnectionService) { innovativeAPI.getLibrary(account.key) }.library

        // Loads the completed lessons (through the cache) before completion is applied to the library
        cachebleCompletionRequestHandler.handle(GetCompletedLessonsRequest())
        // Its result is not kept, and the list returned below is the same object passed here.
        completionUpdater.update(library)

        return library
    }
}
