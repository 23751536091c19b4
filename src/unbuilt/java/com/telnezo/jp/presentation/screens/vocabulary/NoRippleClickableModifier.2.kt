package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class NoRippleClickableModifier(
    private val menuOpened: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        modifier: Modifier,
    ): Modifier {
        // Remembered so one interaction source survives recomposition instead of being recreated.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        // A null indication suppresses the ripple; tapping the area closes the menu.
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = NoRippleCloseMenuAction(menuOpened),
        )
    }
}
