/*
 * Maps the swipeable state's current horizontal offset to a pixel IntOffset for an offset
 * modifier, ignoring the density argument.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.material.SwipeableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class SwipeOffsetProvider(
    private val swipeableState: SwipeableState<Int>,
) : (Density) -> IntOffset {
    override fun invoke(it: Density): IntOffset {
        // The float offset is rounded to the nearest pixel, so 12.6 becomes 13; the vertical
        // offset stays 0.
        return IntOffset(
            swipeableState.offset.value.roundToInt(),
            0,
        )
    }
}
