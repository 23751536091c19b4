/*
 * Sets the shared autofill flag to false first, then stores the typed text in the password state.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.runtime.MutableState

internal class PasswordInputHandler(
    private val passwordField: MutableState<String>,
    private val wasAutofilled: MutableState<Boolean>
): (String) -> Unit {
    override fun invoke(it: String) {
        wasAutofilled.value = false
        passwordField.value = it
    }
}
