/*
 * Writes each text edit of the new-label field into the shared name state.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.runtime.MutableState

private class NewLabelNameChange(private val newLabelName: MutableState<String>) : (String) -> Unit {
    override fun invoke(labelName: String) {
        newLabelName.value = labelName
    }
}
