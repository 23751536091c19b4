/*
 * Reacts to drag events on the fullscreen player, consuming every change and calling the player's
 * back handling once the offset is long enough.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class FullPlayerSwipeBackHandler(
    private val fullscreenPlayer: FullscreenPlayer
): (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, offset: Offset) {
        change.consume()
        // Leaves the fullscreen player once the drag goes past 20 px
        if (offset.getDistance() > 20f) with(fullscreenPlayer) {
            onBackPressed()
        }
    }
}
