/*
 * Narrows a newest-lessons search state to the lessons whose titles contain the query and returns
 * an updated copy.
 */
package com.telnezo.jp.presentation.screens.browse.search.newest

import com.telnezo.jp.presentation.screens.browse.search.Searcher

class NewestSearcher : Searcher<SearchNewestState> {
    override fun applySearch(state: SearchNewestState, query: String): SearchNewestState {
        // The match ignores case, and an empty query keeps every lesson.
        val filteredList =
            state.newest.filter { lesson -> lesson.lessonTitle.contains(query, true) }
        return state.copy(
            newest = filteredList
        )
    }
}
