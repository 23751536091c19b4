/*
 * Contract for turning a state and a query string into a filtered state.
 */
package com.telnezo.jp.presentation.screens.browse.search

import com.telnezo.jp.core.presentation.mvvm.BaseState

interface Searcher<T : BaseState> {
    fun applySearch(state: T, query: String): T
}
