/*
 * Each call returns a new Boolean visibility state that starts at false, and no two calls return
 * the same state.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PasswordVisibleState: () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
