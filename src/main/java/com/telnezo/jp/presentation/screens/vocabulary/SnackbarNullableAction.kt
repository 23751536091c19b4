/*
 * Runs the same hide-then-show sequence as the non-null variant, but the action may be null and is
 * passed on unchanged. Arguments reach showSnackbar by position, in the order fragment, scope,
 * scaffold state, message, action text, duration, action.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function4

internal class SnackbarNullableAction(
    private val snackScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val fragment: VocabularyFragment,
) : Function4<String, String, SnackbarDuration, (() -> Unit)?, Unit> {

    override fun invoke(
        message: String,
        actionText: String,
        duration: SnackbarDuration,
        action: (() -> Unit)?,
    ) {
        VocabularyComponentSnackbars.hideSnackbar(
            snackScope = snackScope,
            scaffoldState = scaffoldState
        )
        VocabularyComponentSnackbars.showSnackbar(
            fragment,
            snackScope,
            scaffoldState,
            message,
            actionText,
            duration,
            action
        )
    }
}
