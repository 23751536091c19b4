/*
 * Text-change callback that writes each new string into the shared email state.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.runtime.MutableState

class JoinNowButtonsEmailChange(
    private val emailField: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        emailField.value = it
    }
}
