/*
 * Sets the shared autofill flag to false first, then stores the typed text in the name state.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.runtime.MutableState

internal class NameInputHandler(
    private val nameField: MutableState<String>,
    private val wasAutofilled: MutableState<Boolean>
): (String) -> Unit {
    override fun invoke(it: String) {
        wasAutofilled.value = false
        nameField.value = it
    }
}
