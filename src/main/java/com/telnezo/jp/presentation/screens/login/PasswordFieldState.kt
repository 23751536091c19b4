/*
 * Each call returns a new String state that starts empty, so every password field created this way
 * begins blank.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PasswordFieldState: () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
