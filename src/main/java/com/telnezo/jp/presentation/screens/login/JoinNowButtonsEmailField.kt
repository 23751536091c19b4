/*
 * Draws the box around the email text field. It places the field's inner text in a row whose
 * background colour shows whether the email is valid, and it shows a placeholder while the field
 * is empty. It reads two shared states: emailField, set by the change callback, and isValid, set
 * by the submit callback after the availability check. Because it reads both during composition, a
 * change to either one redraws the box.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnezo.jp.R

class JoinNowButtonsEmailField(
    private val isValid: MutableState<Boolean>,
    private val emailField: MutableState<String>,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Row(
            Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f, true) makes the box fill the rest of the row. The colour is text_white
            // while isValid holds and border_red otherwise.
            Box(
                modifier = Modifier
                    .weight(1f, true)
                    .background(
                        color = colorResource(
                            id = if (isValid.value) R.color.text_white else R.color.border_red
                        ),
                        shape = RectangleShape,
                    )
                    .padding(horizontal = 14.dp),
                contentAlignment = Alignment.TopStart,
                content = {
                    if (emailField.value.isEmpty()) {
                        Text(
                            "Enter your email address",
                            style = TextStyle(
                                color = colorResource(id = R.color.color240_240_240),
                                fontSize = 16.sp,
                                fontFamily = FontFamily(
                                    arrayOf(
                                        Font(com.telnezo.jp.R.font.helvetica)
                                    ).toList()
                                )
                            )
                        )
                        // An empty field sets validity back to true, so clearing the text removes
                        // the red background when the box next recomposes.
                        isValid.value = true
                    }
                    innerTextField()
                }
            )
        }
    }
}
