package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref

/**
 * Makes a modifier clickable with no ripple. Built from a ref, a click calls whatever dismiss
 * callback the ref holds at that moment; built from menuOpened, tapping the area closes the menu.
 */
class NoRippleClickableModifier private constructor(private val onClick: () -> Unit) {

    constructor(menuDismissEvent: Ref.ObjectRef<() -> Unit>) : this({ menuDismissEvent.element() })

    constructor(menuOpened: MutableState<Boolean>) : this(NoRippleCloseMenuAction(menuOpened))

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembered so recompositions keep one interaction source.
        val interactionSource = remember { MutableInteractionSource() }
        // A null indication suppresses the ripple.
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick,
        )
    }
}
