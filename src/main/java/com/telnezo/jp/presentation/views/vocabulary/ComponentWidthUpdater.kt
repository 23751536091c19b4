/*
 * A layout callback that copies a node's measured pixel width into shared state.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Only the width is read; the height is ignored.
 */
private class ComponentWidthUpdater(
    private val componentWidth: MutableState<Int>,
): (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        coords.size.width
            .let { componentWidth.value = it }
    }
}
