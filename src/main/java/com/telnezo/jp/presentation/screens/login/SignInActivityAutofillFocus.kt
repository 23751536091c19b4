/*
 * Focus callback that asks the autofill service to fill a node when it gains focus and cancels the
 * request when focus leaves.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.focus.FocusState

class SignInActivityAutofillFocus(
    private val autofill: Autofill?,
    private val node: AutofillNode
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // When no Autofill is available (null), focus changes are ignored.
        autofill?.let {
            if (focusState.isFocused) {
                it.requestAutofillForNode(node)
            } else {
                it.cancelAutofillForNode(node)
            }
        }
    }
}
