/*
 * A composable function object that appends a tap handler to whatever Modifier it receives and
 * returns the extended Modifier.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Clickable without ripple indication that closes the menu when tapped.
private class NoRippleClickable(private val onMenuStateChanged: (Boolean) -> Unit) {

    @Composable
    operator fun invoke(composed: Modifier): Modifier {
        // remember keeps one interaction source across recompositions instead of creating a new
        // one on every pass.
        val interactionSource = remember { MutableInteractionSource() }
        // Because indication is null, the tap shows no ripple.
        return composed.clickable(
            interactionSource = interactionSource,
            indication = null,
        ) { onMenuStateChanged(false) }
    }
}
