/*
 * Callback with no arguments that hides the Apple login dialog by setting its shared flag to
 * false.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.runtime.MutableState

class JoinNowButtonsAppleDismiss(
    private val showAppleLoginDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showAppleLoginDialog.value = false
    }
}
