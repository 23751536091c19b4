/*
 * Handles confirmation of the label dialog. If the new-label field is open and a name has been
 * typed, it passes the name to createNewLabel and leaves the dialog open. Otherwise it dismisses
 * any visible snackbar and closes the dialog with the selected label IDs and the recorded created
 * IDs.
 */
package com.telnezo.jp.presentation.views.vocabulary

import android.content.Context

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ConfirmLabelsAction(
    private val showNewLabelField: MutableState<Boolean>,
    private val newLabelName: MutableState<String>,
    private val scope: CoroutineScope,
    private val closeDialog: (List<Int>?, List<Int>?) -> Unit,
    private val labelsAndSelection: MutableState<List<WBLabelAndSelection>>,
    private val createdLabelIDs: MutableList<Int>,
    private val currentContext: Context,
    private val model: VocabularyLabelManager,
    private val scaffoldState: ScaffoldState
) : () -> Unit {
    override fun invoke() {
        if (showNewLabelField.value && newLabelName.value.isNotEmpty()) {
            createNewLabel(labelsAndSelection, newLabelName, scope, showNewLabelField, currentContext, model, createdLabelIDs)
        } else {
            // launch returns at once, so closeDialog below runs without waiting for the dismissal.
            scope.launch {
                scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
            }
            // toList hands the caller a copy, so later changes to createdLabelIDs don't reach it.
            closeDialog(labelsAndSelection.value.filter { it.isSelected }.map { it.id }, createdLabelIDs.toList())
        }
    }
}
