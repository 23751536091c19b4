/*
 * Holds the newest lessons shown on the search screen.
 */
package com.telnezo.jp.presentation.screens.browse.search.newest

import com.telnezo.jp.core.presentation.mvvm.BaseState
import com.telnezo.jp.domain.models.library.newest.NewestLesson

data class SearchNewestState(val newest: List<NewestLesson>) : BaseState()
