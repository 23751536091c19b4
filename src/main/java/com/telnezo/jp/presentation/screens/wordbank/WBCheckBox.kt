/*
 * Draws an 18dp image checkbox inside a clickable row. The caller owns the checked state and must
 * flip it when onCheckedChange fires, since the callback receives no value.
 */
package com.telnezo.jp.presentation.screens.wordbank

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telnezo.jp.R

@Composable
fun WBCheckBox(
    modifier: Modifier,
    checked: Boolean,
    onCheckedChange: () -> Unit,
    enabled: Boolean = true
) {
    // The caller's modifier applies first, then wrapContentSize lets the row shrink to its content
    // inside whatever size the caller set.
    val toggleableModifier =
        modifier
            .wrapContentSize()

    // clickable comes after wrapContentSize, so the tap area is the wrapped row around the image
    // rather than the caller's full bounds.
    Row(
        modifier = toggleableModifier.clickable(
            enabled = enabled,
            onClick = { onCheckedChange() }
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // enabled picks the image and the tap: a disabled box always shows the off image and does
        // not call onCheckedChange.
        Image(
            painter =
                if (enabled && checked) painterResource(id = R.drawable.checkbox_on)
                else painterResource(id = R.drawable.checkbox_off),
            contentDescription = null,
            modifier = Modifier.size(18.dp, 18.dp),
            contentScale = ContentScale.Fit
        )
    }
}
