package com.telnezo.jp.assignments.screens.questions.component.foundation

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints

/**
 * A CarouselScrollState kept across recomposition and saved state, starting at [initial].
 */
@Composable
fun rememberCarouselScrollState(initial: Int = 0): CarouselScrollState =
    rememberSaveable(saver = CarouselScrollState.Saver) { CarouselScrollState(initial) }

/**
 * Scrolls the content vertically by [state]: the content is measured at its full height, and the
 * state learns how far it can go (maxValue) and how long the content is (scrollableLength).
 */
fun Modifier.verticalScroll(state: CarouselScrollState): Modifier =
    this
        .scrollable(state, Orientation.Vertical, reverseDirection = true, interactionSource = state.internalInteractionSource)
        .clipToBounds()
        .layout { measurable, constraints ->
            val placeable = measurable.measure(constraints.copy(maxHeight = Constraints.Infinity))
            val height = placeable.height.coerceAtMost(constraints.maxHeight)
            state.setScrollableLength(placeable.height)
            state.setMaxValue((placeable.height - height).coerceAtLeast(0))
            layout(placeable.width, height) {
                placeable.placeRelative(0, -state.value)
            }
        }
