/*
 * Creates SearchNewestViewModel for a ViewModelProvider from the four dependencies it holds,
 * leaving the view model's coroutine dispatchers at their default.
 */
package com.telnezo.jp.presentation.screens.browse.search.newest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.RequestsSessionController
import com.telnezo.jp.data.repository.newest.GetNewestRequest
import com.telnezo.jp.domain.models.library.newest.NewestLesson
import com.telnezo.jp.presentation.screens.browse.search.Searcher

class SearchNewestViewModelFactory(
    private val newestRH: RequestHandler<GetNewestRequest, List<NewestLesson>>,
    private val cache: Cache<GetNewestRequest, List<NewestLesson>>,
    private val searcher: Searcher<SearchNewestState>,
    private val sessionController: RequestsSessionController
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The modelClass argument is ignored and a SearchNewestViewModel is always returned, so the
     * unchecked cast to T only holds when that is the class requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SearchNewestViewModel(
            newestRH, cache, searcher, sessionController
        ) as T
    }
}
