/*
 * Composable that wraps a text field's inner content in a full-width row, with a background color
 * that shows the field's state. The color is chosen as follows: an autofilled value gets a faint
 * tint, an empty error message leaves the field transparent, and any other message paints it red.
 * Because background comes before padding in the modifier chain, the color also fills the 14dp
 * horizontal inset around the text.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.telnezo.jp.R

@Composable
internal fun SignInFieldDecoration(
    errorMessage: State<String>,
    wasAutofilled: MutableState<Boolean>,
    innerTextField: @Composable () -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier
                .weight(1f, fill = true)
                .background(
                    // Autofill highlight wins over the error state
                    color = colorResource(
                        id = when {
                            wasAutofilled.value -> R.color.mostlyTransparent
                            // With autofill off, any non-empty text picks red, even a single
                            // space, because only isEmpty is checked.
                            errorMessage.value.isEmpty() -> R.color.transparent
                            else -> R.color.red
                        }
                    ),
                    shape = RectangleShape
                )
                .padding(
                    horizontal = 14.dp
                ), contentAlignment = Alignment.TopStart) {
            innerTextField()
        }
    }
}
