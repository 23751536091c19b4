/*
 * Sets the shared menuOpened state to true. The close actions in this package set the same kind of
 * state back to false.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.runtime.MutableState

class OpenMenuAction(
    private val menuOpened: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        menuOpened.value = true
    }
}
