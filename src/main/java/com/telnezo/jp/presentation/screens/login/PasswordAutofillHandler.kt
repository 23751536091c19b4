/*
 * Stores an autofilled password in the password state and sets the shared autofill flag to true.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.runtime.MutableState

internal class PasswordAutofillHandler(
    private val passwordField: MutableState<String>,
    private val wasAutofilled: MutableState<Boolean>
): (String) -> Unit {
    override fun invoke(it: String) {
        passwordField.value = it
        wasAutofilled.value = true
    }
}
