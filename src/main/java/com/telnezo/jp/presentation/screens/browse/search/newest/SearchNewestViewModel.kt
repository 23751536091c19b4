/*
 * Loads the newest lessons and posts them as search-screen state, while the base class uses the
 * searcher for searching. The request handler is built once from the cache and configured with
 * refreshOncePerSession and the session controller. Every later load call therefore reuses that
 * one handler.
 */
package com.telnezo.jp.presentation.screens.browse.search.newest

import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.RequestsSessionController
import com.telnezo.jp.core.data.request_handler.builder
import com.telnezo.jp.data.repository.newest.GetNewestRequest
import com.telnezo.jp.domain.models.library.newest.NewestLesson
import com.telnezo.jp.presentation.screens.browse.search.SearchableViewModel
import com.telnezo.jp.presentation.screens.browse.search.Searcher
import com.telnezo.jp.presentation.screens.browse.search.library.SearchLibraryState
import com.telnezo.jp.utils.CoroutineDispatchers

class SearchNewestViewModel(
    newestRH: RequestHandler<GetNewestRequest, List<NewestLesson>>,
    cache: Cache<GetNewestRequest, List<NewestLesson>>,
    searcher: Searcher<SearchNewestState>,
    sessionController: RequestsSessionController,
    coroutineDispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : SearchableViewModel<SearchNewestState>(searcher, coroutineDispatchers) {

    private val requestHandler = newestRH.builder(cache)
        .refreshOncePerSession(sessionController)
        .build()

    /**
     * Posts an empty lesson list so observers still receive a list, along with an error type
     * borrowed from the library search state.
     */
    private fun postErrorState() {
        postState(SearchNewestState(emptyList()).apply {
            addError(SearchLibraryState.CannotLoadDataException())
        })
    }

    fun load() {
        // The first lambda posts the fetched lessons, and the second posts the error state
        // instead.
        safe({
            val newestLessons = requestHandler.handle(GetNewestRequest)
            postState(SearchNewestState(newestLessons))
        }, { postErrorState() })
    }
}
