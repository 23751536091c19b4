/*
 * Inverts the shared visibility flag on every call, so an even number of calls leaves it
 * unchanged.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.runtime.MutableState

internal class PasswordVisibilityToggleAlt(
    private val passwordVisible: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        passwordVisible.value = !passwordVisible.value
    }
}
