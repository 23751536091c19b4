/*
 * Supplies the pager's current page as a snapshot read for snapshotFlow to watch.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.foundation.pager.PagerState

internal class WotdPageNumProvider(
    private val pagerState: PagerState
) : () -> Int {

    override fun invoke(): Int = pagerState.currentPage
}
