/*
 * Draws a labeled toggle for the media player: white text followed by a checkbox icon, with the
 * whole row clickable. The composable keeps no state of its own. The caller passes `checked` in
 * and gets the new value back through the callback. The preview shows this round trip by printing
 * each reported value above the box.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnezo.jp.R

/**
 * A click sends `!checked`, so with `checked = true` the callback receives false. The icon only
 * changes once the caller passes the new value back in. A null callback turns the click into a
 * no-op.
 */
@Composable
fun PlayerCheckBox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    text: String,
    modifier: Modifier,
    enabled: Boolean = true
) {
    Row(
        modifier = modifier
            .wrapContentWidth()
            .clickable { onCheckedChange?.invoke(!checked) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text, color = Color.White,
            fontSize = 12.sp,
            fontFamily = FontFamily(
                Font(R.font.museo_sans_500)
            )
        )
        // The checked icon is shown only while the box is enabled
        Image(
            painter = painterResource(
                if (enabled && checked) R.drawable.ic_checkbox_selected else R.drawable.ic_checkbox_unselected
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 6.dp)
                .width(36.dp)
                .height(20.dp),
            contentScale = ContentScale.Fit
        )
    }
}

@Preview
@Composable
fun PlayerCheckBoxPreview() {
    Column {

        // The preview starts at "true" to match `checked = true`. Because `checked` is never
        // updated, every click reports "false".
        var text by remember { mutableStateOf("true") }
        Text(text = text, color = Color.White)

        // With `enabled = false`, the unselected icon is shown even though `checked` is true.
        PlayerCheckBox(checked = true, onCheckedChange = {
            text = it.toString()
        }, text = "Text", modifier = Modifier, enabled = false)
    }
}
