/*
 * Renders the label dialog's body from state owned by the caller: the label list, a switch between
 * a "create label" button and a name field, and Cancel/OK buttons. Checking a label replaces
 * labelsAndSelection with a new list. Creating a label goes through createNewLabel, which receives
 * the same states and createdLabelIDs. Cancel calls closeDialog with two nulls. OK calls it with
 * the checked ids and a copy of the created ids.
 */
package com.telnezo.jp.presentation.views.vocabulary

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telnezo.jp.R
import kotlinx.coroutines.CoroutineScope

/**
 * The body of the label dialog: the labels to check for the words, a field for a new label, and
 * Done, which hands the checked label ids and the ids of the labels created here to closeDialog.
 */
@Composable
internal fun VocabularyActionDialogContent(
    closeDialog: (List<Int>?, List<Int>?) -> Unit,
    showNewLabelField: MutableState<Boolean>,
    labelsAndSelection: MutableState<List<WBLabelAndSelection>>,
    wordCount: Int,
    maxHeight: Dp,
    columnHeightDp: MutableState<Dp>,
    density: Density,
    columnHeightNewLabelDp: MutableState<Dp>,
    isKeyboardOpen: MutableState<Boolean>,
    listState: LazyListState,
    layoutInfo: State<LazyListLayoutInfo>,
    newLabelName: MutableState<String>,
    scope: CoroutineScope,
    context: Context,
    model: VocabularyLabelManager,
    createdLabelIDs: MutableList<Int>,
    scaffoldState: ScaffoldState
) {
    Column(Modifier.padding(16.dp)) {
        // wordCount picks the plural form and is also the number filled into it. For example, 3
        // words uses the plural form with 3.
        Text(context.resources.getQuantityString(R.plurals.vocabulary_labeled_message, wordCount, wordCount))
        // While the keyboard is open, the list is capped at half of maxHeight so the rest of the
        // column stays visible.
        Labels(
            labelsAndSelection = labelsAndSelection.value,
            modifier = Modifier.heightIn(max = if (isKeyboardOpen.value) maxHeight / 2 else maxHeight),
            listState = listState,
            onSelectionChange = { selected, id ->
                labelsAndSelection.value = labelsAndSelection.value.map {
                    // Only the matching label is rebuilt, with just isSelected changed. A new list
                    // is assigned so the MutableState registers the change. An id that matches no
                    // label leaves every entry as it was.
                    if (it.id == id) WBLabelAndSelection(it.id, it.name, it.colorCode, it.hasSeveralWords, it.hasAllWords, selected) else it
                }
            }
        )
        if (showNewLabelField.value) {
            OutlinedTextField(
                value = newLabelName.value,
                onValueChange = { newLabelName.value = it },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            // OK is disabled while the name is empty or only whitespace.
            TextButton(
                enabled = newLabelName.value.isNotBlank(),
                onClick = {
                    createNewLabel(labelsAndSelection, newLabelName, scope, showNewLabelField, context, model, createdLabelIDs)
                }
            ) { Text(stringResource(R.string.ok)) }
        } else {
            // The name is cleared before the field appears, so text typed earlier does not come
            // back.
            TextButton(onClick = { newLabelName.value = ""; showNewLabelField.value = true }) {
                Text(stringResource(R.string.create_label))
            }
        }
        Row {
            TextButton(onClick = { closeDialog(null, null) }) { Text(stringResource(R.string.cancel)) }
            // toList copies createdLabelIDs, so later changes to the mutable list do not alter
            // what closeDialog received.
            TextButton(onClick = {
                closeDialog(labelsAndSelection.value.filter { it.isSelected }.map { it.id }, createdLabelIDs.toList())
            }) { Text(stringResource(R.string.ok)) }
        }
    }
}
