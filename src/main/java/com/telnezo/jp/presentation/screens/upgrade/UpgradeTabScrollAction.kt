/*
 * Turns a pager jump into a no-argument callback. Each call launches a coroutine in the given
 * scope that animates pagerState to the fixed index, and it returns without waiting for the
 * animation.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class UpgradeTabScrollAction(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            pagerState.animateScrollToPage(index)
        }
    }
}
