/*
 * Loads the library, splits it into sorted series and playlists, then follows the lessons cache
 * and posts a fresh state on every emission. The lessons fetch runs in its own coroutine, so the
 * subscription starts at once and the lessons reach the screen only through the cache. The filter
 * methods change the shared LibraryFilters and then rerun the search on the current query.
 */
package com.telnezo.jp.presentation.screens.browse.search.library

import com.telnezo.jp.core.data.request_handler.FlowableCache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.wrappers.CacheFirstRH
import com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity
import com.telnezo.jp.data.repository.allLesson.GetAllLessonsRequest
import com.telnezo.jp.data.repository.library.GetLibraryRequest
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.presentation.screens.browse.search.SearchableViewModel
import com.telnezo.jp.presentation.screens.browse.search.Searcher
import com.telnezo.jp.presentation.screens.browse.search.filter.LibraryFilters
import com.telnezo.jp.utils.CoroutineDispatchers
import kotlinx.coroutines.launch

class SearchLibraryViewModel(
    private val libraryRH: CacheFirstRH<GetLibraryRequest, List<LibraryItem>>,
    internal val lessonsRH: RequestHandler<GetAllLessonsRequest, List<AllLessonEntity>?>,
    private val lessonsCache: FlowableCache<GetAllLessonsRequest, List<AllLessonEntity>>,
    private val filters: LibraryFilters,
    searcher: Searcher<SearchLibraryState>,
    coroutineDispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : SearchableViewModel<SearchLibraryState>(searcher, coroutineDispatchers) {

    /**
     * All three lists stay null, so the screen loses its data and carries only the error.
     */
    private fun postErrorState() {
        val state = SearchLibraryState()
        state.addError(SearchLibraryState.CannotLoadDataException())
        postState(state)
    }

    /**
     * Uses the query held by SearchableViewModel, so a filter change is applied to the text
     * already searched.
     */
    private fun research() = search(query)

    fun clearFilters() {
        filters.clear()
        research()
    }

    fun levelFilter(level: String, isAdd: Boolean) {
        filters.levelFilter(level, isAdd)
        research()
    }

    fun load() {
        safe(
            {
                val libraryList = libraryRH.handle(GetLibraryRequest())
                // Items that are neither series nor playlists are dropped, and each group is
                // sorted apart from the other.
                val series = libraryList.filter { it.isSeries() }
                LibraryItem.sort(series)
                val playlists = libraryList.filter { it.isPlaylist() }
                LibraryItem.sort(playlists)
                // A failed fetch is only printed, so it never posts the error state, and the cache
                // collection below goes on.
                launch {
                    try {
                        lessonsRH.handle(GetAllLessonsRequest)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // This collect suspends for as long as the cache emits. Each emission posts a
                // whole state that reuses the same series and playlists. An empty lesson list
                // becomes null, so it looks the same as lessons not yet loaded.
                lessonsCache.subscribe(GetAllLessonsRequest).collect { lessons ->
                    val resultLessons = lessons.ifEmpty { null }
                    postState(
                        SearchLibraryState(
                            series,
                            playlists,
                            resultLessons
                        )
                    )
                }
            },
            { postErrorState() }
        )
    }

    fun mediaFilter(type: String, isAdd: Boolean) {
        filters.mediaFilter(type, isAdd)
        research()
    }
}
