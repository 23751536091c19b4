/*
 * Narrows a library search state to entries whose text contains the query, ignoring case, and that
 * also pass the shared filters. Series and playlists match on title only, while lessons match on
 * title or focus. A null list stays null, and an empty query keeps every entry that passes the
 * filters.
 */
package com.telnezo.jp.presentation.screens.browse.search.library

import com.telnezo.jp.presentation.screens.browse.search.Searcher
import com.telnezo.jp.presentation.screens.browse.search.filter.LibraryFilters

class LibrarySearcher(
    private val filters: LibraryFilters,
) : Searcher<SearchLibraryState> {

    override fun applySearch(state: SearchLibraryState, query: String): SearchLibraryState {
        val series = state.series?.filter {
            it.title.contains(query, ignoreCase = true) &&
                filters.isSatisfy(it)
        }
        val playlists = state.playlists?.filter {
            it.title.contains(query, ignoreCase = true) &&
                filters.isSatisfy(it)
        }
        val lessons = state.lessons?.filter {
            (
                it.title.contains(query, ignoreCase = true) ||
                    it.focus.contains(query, ignoreCase = true)
                )
        }?.filter(filters::isSatisfy)
        // The three results are passed by position, so they fill the first three copy parameters
        // in order.
        return state.copy(series, playlists, lessons)
    }
}
