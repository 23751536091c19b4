package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The snackbar calls of the vocabulary screen, shared by its split-out actions. Snackbar calls on
 * the host state are made from a coroutine, so both launch in the given scope.
 */
internal object VocabularyComponentSnackbars {

    fun hideSnackbar(snackScope: CoroutineScope, scaffoldState: ScaffoldState) {
        snackScope.launch {
            // This dismisses only the snackbar currently on screen. It does nothing when none is
            // showing, and queued ones still appear.
            scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
        }
    }

    fun showSnackbar(
        fragment: VocabularyFragment,
        snackScope: CoroutineScope,
        scaffoldState: ScaffoldState,
        message: String,
        actionText: String?,
        duration: SnackbarDuration,
        action: (() -> Unit)? = null
    ) {
        // Selection is cleared before the snackbar is queued, so the header checkbox and floating
        // panel reset at once.
        fragment.setAllWordsSelection(false)
        snackScope.launch {
            // showSnackbar suspends until the snackbar is dismissed or its action is pressed.
            // action runs only for ActionPerformed, never on timeout or swipe.
            val result = scaffoldState.snackbarHostState.showSnackbar(message, actionText, duration)
            if (result == SnackbarResult.ActionPerformed) {
                action?.invoke()
            }
        }
    }
}
