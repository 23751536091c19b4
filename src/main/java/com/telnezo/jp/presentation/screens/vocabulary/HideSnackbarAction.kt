/*
 * Wraps VocabularyComponentSnackbars.hideSnackbar as a () -> Unit, bound to the snackbar scope and
 * scaffold state given at construction.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function0

internal class HideSnackbarAction(
    private val snackScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : Function0<Unit> {

    override fun invoke() {
        VocabularyComponentSnackbars.hideSnackbar(
            snackScope = snackScope,
            scaffoldState = scaffoldState
        )
    }
}
