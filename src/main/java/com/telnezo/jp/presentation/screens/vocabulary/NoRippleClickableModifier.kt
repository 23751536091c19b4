package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref

/**
 * Makes a modifier clickable with no ripple; a click calls whatever dismiss callback the ref holds
 * at that moment.
 */
private class NoRippleClickableModifier(
    private val menuDismissEvent: Ref.ObjectRef<() -> Unit>
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembered so recompositions keep one interaction source.
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
        ) {
            menuDismissEvent.element()
        }
    }
}
