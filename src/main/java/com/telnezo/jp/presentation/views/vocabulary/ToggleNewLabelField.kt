/*
 * Flips the flag that shows or hides the new-label field on each call.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.runtime.MutableState

private class ToggleNewLabelField(private val showNewLabelField: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showNewLabelField.value = !showNewLabelField.value
    }
}
