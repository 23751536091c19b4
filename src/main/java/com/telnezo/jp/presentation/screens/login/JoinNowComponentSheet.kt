/*
 * Renders the activity's join-now buttons as sheet content. It passes on the caller's padding
 * along with the stored bottom sheet state and coroutine scope.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

class JoinNowComponentSheet(
    private val activity: JoinNowActivity,
    private val modalSheetState: ModalBottomSheetState,
    private val scope: CoroutineScope
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        activity.JoinNowButtons(modalSheetState, scope, padding)
    }
}
