/*
 * Adapts the snackbar helpers to a four-argument callback that takes a message, action text,
 * duration and a required action. Each call first runs hideSnackbar and then shows the new
 * snackbar with the given values. Both steps use the scope, scaffold state and fragment fixed at
 * construction.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function4

internal class SnackbarNonNullAction(
    private val snackScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val fragment: VocabularyFragment,
) : Function4<String, String, SnackbarDuration, (() -> Unit), Unit> {

    override fun invoke(
        message: String,
        actionText: String,
        duration: SnackbarDuration,
        action: () -> Unit,
    ) {
        VocabularyComponentSnackbars.hideSnackbar(
            snackScope = snackScope,
            scaffoldState = scaffoldState
        )
        VocabularyComponentSnackbars.showSnackbar(
            fragment = fragment,
            snackScope = snackScope,
            scaffoldState = scaffoldState,
            message = message,
            actionText = actionText,
            duration = duration,
            action = action
        )
    }
}
