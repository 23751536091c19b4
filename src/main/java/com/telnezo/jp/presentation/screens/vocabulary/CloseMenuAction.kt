/*
 * Only sets the shared menuOpened state to false, so calling it again changes nothing.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.runtime.MutableState

class CloseMenuAction(
    private val menuOpened: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        menuOpened.value = false
    }
}
