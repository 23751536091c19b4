/*
 * Layout callback that writes the measured node's bottom-left corner, in root coordinates, into
 * shared state used to position a menu.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

internal class MenuOffsetCapture(private val menuOffset: MutableState<Offset>) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        val rootCoords = coords.findRootCoordinates()
        val bounds = rootCoords.localBoundingBoxOf(coords, true)
        val x = bounds.left
        // The bottom edge is used so the offset falls just under the node, e.g. bounds
        // (10,40)-(90,80) give Offset(10,80).
        val y = bounds.bottom
        menuOffset.value = Offset(x, y)
    }
}
