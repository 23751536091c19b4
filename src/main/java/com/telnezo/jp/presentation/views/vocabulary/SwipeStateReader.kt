/*
 * Reads the swipe state's current anchor; it serves as the block for snapshotFlow.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.material.SwipeableState

internal class SwipeStateReader(
    private val swipeableState: SwipeableState<Int>,
) : () -> Int {
    override fun invoke(): Int = swipeableState.currentValue
}
