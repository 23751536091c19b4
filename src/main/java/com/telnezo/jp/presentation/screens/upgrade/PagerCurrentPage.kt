/*
 * Wraps a pager state as a no-argument function that reads the pager's current page index afresh
 * on every call.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
class PagerCurrentPage(private val pagerState: PagerState) : Function0<Int> {

    override fun invoke(): Int {
        return pagerState.currentPage
    }
}
