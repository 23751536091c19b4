/*
 * Ignores all snackbar arguments. Its action parameter is non-null, unlike NoOpSnackbarShow's, so
 * the two function types are not interchangeable.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.material.SnackbarDuration

object WordListNoOpSnackbarShow : (String, String, SnackbarDuration, () -> Unit) -> Unit {
    override fun invoke(
        message: String,
        actionLabel: String,
        duration: SnackbarDuration,
        action: () -> Unit
    ) { }
}
