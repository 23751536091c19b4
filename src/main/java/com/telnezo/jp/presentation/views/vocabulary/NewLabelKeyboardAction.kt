/*
 * Handles the keyboard action of the new-label text field. An empty name closes the dialog with
 * null for both ID lists. A typed name goes to createNewLabel along with the label list, field
 * state and created-ID list. Unlike the confirm action, it does not check whether the new-label
 * field is shown.
 */
package com.telnezo.jp.presentation.views.vocabulary

import android.content.Context

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

private class NewLabelKeyboardAction(
    private val newLabelName: MutableState<String>,
    private val closeDialog: (List<Int>?, List<Int>?) -> Unit,
    private val labelsAndSelection: MutableState<List<WBLabelAndSelection>>,
    private val scope: CoroutineScope,
    private val showNewLabelField: MutableState<Boolean>,
    private val currentContext: Context,
    private val model: VocabularyLabelManager,
    private val createdLabelIDs: MutableList<Int>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(actionScope: KeyboardActionScope) {
        if (newLabelName.value.isEmpty()) {
            closeDialog(null, null)
        } else {
            createNewLabel(labelsAndSelection, newLabelName, scope, showNewLabelField, currentContext, model, createdLabelIDs)
        }
    }
}
