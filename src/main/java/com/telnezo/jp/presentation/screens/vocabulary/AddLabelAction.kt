/*
 * Clears the shared menuOpened flag and then runs the supplied onLabelAdd callback.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.runtime.MutableState

class AddLabelAction(
    private val menuOpened: MutableState<Boolean>,
    private val onLabelAdd: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        menuOpened.value = false
        onLabelAdd()
    }
}
