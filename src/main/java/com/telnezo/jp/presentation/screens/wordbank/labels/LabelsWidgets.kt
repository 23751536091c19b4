/*
 * Draws the labels screen's own controls: an add button, the label rows and a flat icon button.
 * They keep no state. Selection lives in the WBLabelAndSelectionState items passed in, and changes
 * go back through callbacks.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telnezo.jp.R
import com.telnezo.jp.presentation.screens.wordbank.WBCheckBox
import com.telnezo.jp.presentation.screens.wordbank.getDimens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The round add button of the labels header; disabled offline. */
@Composable
fun AddLabelButton(scope: CoroutineScope, scaffoldState: ScaffoldState, isOffline: Boolean = false, onClick: () -> Unit = {}) {
    // Offline, the icon is drawn at half opacity and ignores taps. A tap first launches a
    // dismissal of any shown snackbar, then calls onClick at once without waiting for it.
    Icon(
        painter = painterResource(R.drawable.ic_label_add),
        contentDescription = "add label",
        tint = Color.Unspecified,
        modifier = Modifier
            .size(36.dp)
            .alpha(if (isOffline) 0.5f else 1f)
            .clickable(enabled = !isOffline) {
                scope.launch { scaffoldState.snackbarHostState.currentSnackbarData?.dismiss() }
                onClick()
            }
    )
}

/** A label row of the labels screen; showSecondView (the edit mode) adds its checkbox. */
@Composable
fun MyLabelItem(
    item: WBLabelAndSelectionState,
    isOffline: Boolean,
    showSecondView: Boolean,
    onCheckboxStateChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so its settings wrap the row ahead of the full width, the
    // minimum height and the 4dp vertical padding. The row itself takes no taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = getDimens().label_height)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox appears only in edit mode and reports the flipped isSelected; the row
        // changes only when the caller passes an updated item.
        if (showSecondView) {
            WBCheckBox(Modifier.padding(start = 16.dp, end = 13.dp), item.isSelected, { onCheckboxStateChange(!item.isSelected) }, !isOffline)
        }
        // An empty Row clipped by a 100 percent radius gives the 18dp colour dot.
        Row(Modifier.size(18.dp).clip(RoundedCornerShape(100)).background(Color(item.label.color))) {}
        Text(item.label.name, Modifier.weight(1f).padding(start = 12.dp), fontSize = getDimens().label_font_size)
        Text(item.label.numberOfWords.toString(), fontSize = getDimens().label_number_font_size)
    }
}

/** A flat button with an icon and a text. */
@Composable
fun TransparentButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    buttonColor: Color,
    rippleColor: Color,
    iconRes: Int,
    enabled: Boolean = true,
    customEnabledAlpha: Float = 1f,
    onClick: () -> Unit
) {
    // A disabled button is drawn at 0.5 alpha whatever customEnabledAlpha is; an enabled one uses
    // customEnabledAlpha. elevation null drops the shadow. rippleColor goes in as the content
    // colour, which the explicit text colour and the untinted icon override, so it shows mainly in
    // the press feedback.
    Button(
        onClick = onClick,
        modifier = modifier.alpha(if (enabled) customEnabledAlpha else 0.5f),
        enabled = enabled,
        elevation = null,
        colors = ButtonDefaults.buttonColors(backgroundColor = buttonColor, contentColor = rippleColor)
    ) {
        Icon(painterResource(iconRes), null, Modifier.size(20.dp), Color.Unspecified)
        Text(text, Modifier.padding(start = 6.dp), color = textColor)
    }
}
