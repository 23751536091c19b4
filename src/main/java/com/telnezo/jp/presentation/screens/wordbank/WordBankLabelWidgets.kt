/*
 * Draws the word bank's label rows and its label action dialog. CommonLabel and WBListLabel only
 * render and report taps through their lambdas. LabelsActionDialog holds the typed name in local
 * state. On confirm it routes the chosen action to a WordBankLabelManager and then asks the
 * caller, through close, to hide it with MODE_NONE.
 */
package com.telnezo.jp.presentation.screens.wordbank

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telnezo.jp.R
import com.telnezo.jp.domain.models.wordbank.WBLabelSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A fixed word bank row (such as all words) with its icon, title and word count; clickRightSide,
 * when given, takes the taps on the count side.
 */
@Composable
fun CommonLabel(
    label: String,
    labelDrawable: Int,
    drawableRightImage: Int,
    numberOfWords: Int,
    maxHeight: Dp,
    isOffline: Boolean = false,
    isMock: Boolean = false,
    onClick: () -> Unit = {},
    clickRightSide: (() -> Unit)? = null
) {
    // heightIn sits before padding, so label_height is the minimum of the whole row with its
    // padding included. The row's own click is off in mock mode.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = getDimens().label_height)
            .padding(vertical = maxHeight)
            .clickable(enabled = !isMock) { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painterResource(labelDrawable), null, Modifier.size(24.dp), Color.Unspecified)
        Text(label, Modifier.weight(1f).padding(start = 12.dp), fontSize = getDimens().label_font_size)
        // The count side has its own click: it calls clickRightSide when one is given, else
        // onClick. With a clickRightSide it stays tappable even in mock mode; without one it is
        // off when isMock, like the row.
        Row(
            modifier = Modifier.clickable(enabled = clickRightSide != null || !isMock) { (clickRightSide ?: onClick)() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Mock rows show no count, only the right icon.
            if (!isMock) Text(numberOfWords.toString(), fontSize = getDimens().label_number_font_size)
            Icon(painterResource(drawableRightImage), null, Modifier.size(24.dp), Color.Unspecified)
        }
    }
}

/**
 * One label row of a word bank list: colour dot, name and word count; with enable the row can be
 * checked. The top and bottom rows of a group get rounded corners.
 */
@Composable
fun WBListLabel(
    labelId: Int,
    enable: Boolean,
    onCheck: (Boolean) -> Unit,
    onMove: (Int, Int) -> Unit,
    onClick: () -> Unit,
    name: String,
    color: Int,
    numberOfWords: Int,
    showTopRadius: Boolean,
    showBottomRadius: Boolean,
    isOffline: Boolean = false,
    isChecked: Boolean = false
) {
    // A group of one row passes both flags and is rounded on all four corners, while a middle row
    // passes neither and stays square.
    val top = if (showTopRadius) 12.dp else 0.dp
    val bottom = if (showBottomRadius) 12.dp else 0.dp
    // clip comes before background and clickable, so both the white fill and the ripple follow the
    // rounded corners. padding comes after clickable, so the side padding is tappable too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(top, top, bottom, bottom))
            .background(Color.White)
            .heightIn(min = getDimens().label_height)
            .clickable { onClick() }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox reports the flipped isChecked through onCheck, while a tap elsewhere on the
        // row goes to onClick.
        if (enable) WBCheckBox(Modifier.padding(end = 12.dp), isChecked, { onCheck(!isChecked) }, !isOffline)
        // A 100 percent corner radius turns the 18dp box into a round dot in the label's ARGB
        // colour.
        Box(Modifier.size(18.dp).clip(RoundedCornerShape(100)).background(Color(color)))
        Text(name, Modifier.weight(1f).padding(start = 12.dp), fontSize = getDimens().label_font_size)
        Text(numberOfWords.toString(), fontSize = getDimens().label_number_font_size)
    }
}

/**
 * The dialog of a label action: create (MODE_ADD) or rename a label with a name field, or delete
 * the labels (with their words for MODE_DELETE_LABELS_AND_WORDS). close gets MODE_NONE when done.
 */
@Composable
fun LabelsActionDialog(
    type: WBPopupType,
    model: WordBankLabelManager,
    labels: List<WBLabelSnapshot>,
    close: (WBPopupType) -> Unit,
    scope: CoroutineScope,
    scaffoldState: ScaffoldState
) {
    val withName = type == WBPopupType.MODE_ADD || type == WBPopupType.MODE_RENAME
    // remember has no key, so the field keeps what the user typed across recompositions. For a
    // rename it starts from the first label's name; otherwise it starts empty.
    val name = remember { mutableStateOf(if (type == WBPopupType.MODE_RENAME) labels.firstOrNull()?.name.orEmpty() else "") }
    val labelIds = labels.map { it.id }
    // The snackbar dismissal is launched and not awaited, so the action runs straight away. Rename
    // and single delete act on the first label only and do nothing for an empty list. The two
    // multi deletes use the manager's own selection rather than labels. The dialog closes in every
    // case.
    val onConfirm = {
        scope.launch { scaffoldState.snackbarHostState.currentSnackbarData?.dismiss() }
        when (type) {
            WBPopupType.MODE_ADD -> model.createLabel(name.value)
            WBPopupType.MODE_RENAME -> labels.firstOrNull()?.let { model.renameLabel(it.id, name.value) }
            // deleteLabel receives the first label's name, not its id, and false for withWords.
            WBPopupType.MODE_DELETE_LABEL -> labels.firstOrNull()?.let { model.deleteLabel(it.name, false) }
            WBPopupType.MODE_DELETE_LABELS -> model.deleteLabels(false)
            WBPopupType.MODE_DELETE_LABELS_AND_WORDS -> model.deleteLabels(true)
            WBPopupType.MODE_NONE -> {}
        }
        close(WBPopupType.MODE_NONE)
    }
    // Tapping outside the dialog or pressing Cancel closes it with MODE_NONE without running the
    // action.
    AlertDialog(
        onDismissRequest = { close(WBPopupType.MODE_NONE) },
        title = { Text(type.getHeader(labels.size)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (type.getDescription().isNotEmpty()) Text(type.getDescription())
                // The field writes straight into name. The confirm button stays disabled while a
                // name is required and blank, for example "   ".
                if (withName) OutlinedTextField(value = name.value, onValueChange = { name.value = it }, singleLine = true)
            }
        },
        confirmButton = {
            TextButton(onClick = onConfirm, enabled = !withName || name.value.isNotBlank()) {
                // The button text gets the label count and the number of words carrying those
                // labels, which is recounted on each recomposition.
                Text(
                    type.getActionText(labels.size, model.countLabelledWords(labelIds)),
                    color = colorResource(type.getColorResId())
                )
            }
        },
        dismissButton = {
            TextButton(onClick = { close(WBPopupType.MODE_NONE) }) {
                Text(stringResource(R.string.cancel))
            }
        }
    )
}
