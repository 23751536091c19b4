/*
 * Takes the same arguments as an onSnackbarShow callback but ignores all of them, so nothing is
 * shown and onAction is never called.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.material.SnackbarDuration

object NoOpSnackbarShow : (String, String, SnackbarDuration, (() -> Unit)?) -> Unit {
    override fun invoke(
        message: String,
        actionLabel: String,
        duration: SnackbarDuration,
        onAction: (() -> Unit)?
    ) { }
}
