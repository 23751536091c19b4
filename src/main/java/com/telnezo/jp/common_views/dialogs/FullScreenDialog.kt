/*
 * Shows caller content inside a rounded, elevated card in a Compose dialog that stays visible
 * while the given Boolean state is true. Dismissing the dialog sets that state to false, which
 * removes it on the next recomposition.
 */
package com.telnezo.jp.common_views.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Fullscreen dialog with [content] as child composable.
 *
 * The content is placed in a card that is 40dp narrower and 40dp lower than the screen.
 */
@Composable
@Preview
fun FullScreenDialog(
    state: MutableState<Boolean> = remember { mutableStateOf(true) },
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit = {}
) {
    // The caller can reopen the dialog by setting the same state back to true.
    if (state.value) {
        Dialog(
            onDismissRequest = { state.value = false },
            properties = properties
        ){
            // The screen size in dp comes from the current configuration and feeds the card size
            // below.
            with (LocalConfiguration.current) {
                // Each side loses 20dp, so a 360x640dp screen yields a 320x600dp card.
                Card(
                    modifier = Modifier
                        .width((this.screenWidthDp - 2*20).dp)
                        .height((this.screenHeightDp - 2*20).dp)
                        .padding(all = 0.dp),
                    shape = RoundedCornerShape(size = 12.dp),
                    elevation = 8.dp,
                ) { content() }
            }
        }
    }
}
