/*
 * Each call creates a new String state that starts from the email given at construction, so
 * repeated calls never share one state.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class NameFieldState(
    private val email: String
): () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf(email)
    }
}
