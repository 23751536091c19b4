/*
 * Writes each received string into the shared error-message state, so passing an empty string
 * clears the message.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.runtime.MutableState

internal class ErrorMessageSetter(
    private val errorMessage: MutableState<String>
): (String) -> Unit {
    override fun invoke(it: String) {
        errorMessage.value = it
    }
}
