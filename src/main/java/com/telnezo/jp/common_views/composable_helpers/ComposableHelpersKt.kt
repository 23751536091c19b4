/*
 * Adds a modifier that runs the callback on click but draws no visual press indication.
 */
package com.telnezo.jp.common_views.composable_helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Extension function to allow custom clickable modifier without ripple effect
 */
inline fun Modifier.noRippleClickable(
    crossinline onClick: () -> Unit
): Modifier = composed {
    // Remembered inside composed, so each modified element keeps one source across recompositions;
    // passing indication = null is what removes the ripple.
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        indication = null,
        interactionSource = interactionSource
    ) {
        onClick()
    }
}
