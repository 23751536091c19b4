/*
 * Sets the shared menuOpened state to false, exactly as CloseMenuAction does, and does nothing
 * else.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.runtime.MutableState

class NoRippleCloseMenuAction(
    private val menuOpened: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        menuOpened.value = false
    }
}
