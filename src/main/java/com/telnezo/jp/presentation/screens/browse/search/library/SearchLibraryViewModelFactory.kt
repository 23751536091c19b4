/*
 * Creates the library search ViewModel after wrapping the lessons handler. The raw handler is
 * built over lessonsCache with caching turned on, then wrapped in OncePerSessionNullRH with the
 * session controller. The ViewModel gets that same lessonsCache to subscribe to, so whatever the
 * wrapped handler stores there is what the screen sees. The library handler, filters and searcher
 * are passed through unchanged.
 */
package com.telnezo.jp.presentation.screens.browse.search.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.core.data.request_handler.FlowableCache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.RequestsSessionController
import com.telnezo.jp.core.data.request_handler.builder
import com.telnezo.jp.core.data.request_handler.wrappers.CacheFirstRH
import com.telnezo.jp.core.data.request_handler.wrappers.OncePerSessionNullRH
import com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity
import com.telnezo.jp.data.repository.allLesson.GetAllLessonsRequest
import com.telnezo.jp.data.repository.library.GetLibraryRequest
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.presentation.screens.browse.search.Searcher
import com.telnezo.jp.presentation.screens.browse.search.filter.LibraryFilters

class SearchLibraryViewModelFactory(
    private val libraryRH: CacheFirstRH<GetLibraryRequest, List<LibraryItem>>,
    private val lessonsRH: RequestHandler<GetAllLessonsRequest, List<AllLessonEntity>>,
    private val lessonsCache: FlowableCache<GetAllLessonsRequest, List<AllLessonEntity>>,
    private val sessionController: RequestsSessionController,
    private val libraryFilters: LibraryFilters,
    private val searcher: Searcher<SearchLibraryState>
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored. Each call builds a new wrapped lessons handler and a new
     * SearchLibraryViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val rh = OncePerSessionNullRH(
            lessonsRH.builder(lessonsCache)
                .cachable()
                .build(),
            sessionController
        )

        // The cast is unchecked. If a caller asks for another ViewModel type, the mismatch shows
        // up only where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return SearchLibraryViewModel(
            libraryRH,
            rh,
            lessonsCache,
            libraryFilters,
            searcher
        ) as T
    }
}
