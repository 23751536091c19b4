/*
 * Keeps an unfiltered base state and exposes a filtered view of it, passing every base value
 * through a Searcher together with the latest query.
 */
package com.telnezo.jp.presentation.screens.browse.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.telnezo.jp.core.presentation.mvvm.BaseState
import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.utils.CoroutineDispatchers

abstract class SearchableViewModel<T : BaseState>(
    private val searcher: Searcher<T>,
    coroutineDispatchers: CoroutineDispatchers
) :
    BaseViewModel<T>(coroutineDispatchers) {

    /**
     * Each read builds a new mapped LiveData, so an observer must keep the instance it subscribed
     * to.
     */
    override val state: LiveData<T>
        get() = super.state.map {
            searcher.applySearch(it, query)
        }

    var query = ""
    fun search(query: String) {
        this.query = query

        // With no base value yet, nothing is posted and the new query only takes effect on the
        // next emission.
        super.state.value?.let {
            postState(it)
        }
    }
}
