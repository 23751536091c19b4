/*
 * Shows a password-setup form with two masked fields, a shared show/hide toggle, an error line and
 * a submit button. Both fields keep their text in saveable state. Pressing the button trims both
 * values and passes them to verifyPassword, then stores the returned message in errorText. An
 * empty message counts as success: the trimmed first password goes to tempPassword and then
 * nextStep runs. A non-empty errorText turns both fields red, adds info icons beside the labels
 * and shows the message under the fields. Sizes come from getDimens(), and a title appears only
 * when its isTablet flag is set.
 */
package com.telnezo.jp.presentation.screens.login.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnezo.jp.R
import com.telnezo.jp.common_views.buttons.AnimatedButton
import com.telnezo.jp.presentation.screens.login.getDimens

/**
 * Returns an empty string when the pair is acceptable, otherwise the message for the first check
 * that fails. Length is checked before equality, so "abc" and "xyz" report the length message
 * rather than the mismatch. Only psw1's length is tested, but equality is also required, so an
 * accepted psw2 always has the same length. For example, "abcdefghij" twice (10 characters)
 * returns "". Length is Kotlin's String.length, which counts UTF-16 code units.
 */
fun verifyPassword(psw1: String, psw2: String) : String {

    if (psw1.length < 10) {
        return "Your password should be at least 10 symbols length"
    }

    // This check is reached only when psw1 has at least 10 characters. Comparison is exact and
    // case-sensitive.
    if (psw1 != psw2) {
        return "Your passwords do not match"
    }
    // An empty result is the success signal, and the caller tests it with isEmpty().
    return ""
}

/**
 * Runs tempPassword and then nextStep, in that order, and only after a submit that passes
 * verifyPassword. Neither callback is invoked while the user is typing.
 */
@Composable
fun SetPassword(
    nextStep: () -> Unit,
    tempPassword: (String) -> Unit
) {
    // rememberSaveable keeps the typed text across recreation that restores saved state.
    // Destructuring gives the current value plus a setter used by onValueChange.
    val (pswField1, setPswField1) = rememberSaveable { mutableStateOf("") }
    val (pswField2, setPswField2) = rememberSaveable { mutableStateOf("") }
    // One flag serves both fields and all four toggle targets, so revealing one field reveals
    // both.
    val (passwordVisible, setPasswordVisible) = rememberSaveable { mutableStateOf(false) }
    // Declared as a delegated var because onClick assigns it. It changes only on submit, so
    // editing the fields does not clear the red styling until the next press.
    var errorText by rememberSaveable { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = getDimens().layout_top_padding)
            .widthIn(min = 50.dp, max = 478.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The heading is drawn only on tablet layouts; other layouts start with the info text.
        if (getDimens().isTablet) {
            Text(
                text = "Set Your Password",
                modifier = Modifier
                    .padding(top = getDimens().top_info_padding)
                    .fillMaxWidth(1f),
                color = colorResource(R.color.ice_blue),
                fontSize = 31.sp,
                fontFamily = FontFamily(
                    Font(R.font.museo_sans_rounded_700)
                ),
                textAlign = TextAlign.Left
            )
        }

        Text(
            text = "Set you password to activate your Free Lifetime Account",
            modifier = Modifier
                .padding(top = getDimens().top_info_padding)
                .fillMaxWidth(1f),
            color = colorResource(R.color.grey_white),
            fontSize = getDimens().top_info_font_size,
            fontFamily = FontFamily(
                Font(R.font.museo_sans_500)
            ),
            textAlign = TextAlign.Left
        )

        // Holds the top spacing in dp shared by both label rows.
        val vPad = 12
        Row(
            modifier = Modifier
                .padding(top = vPad.dp)
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Text(
                text = "Password",
                modifier = Modifier.align(Alignment.CenterVertically),
                color = colorResource(R.color.grey_white),
                fontSize = getDimens().btn_font_size,
                fontFamily = FontFamily(
                    Font(R.font.helvetica_bold)
                ),
                textAlign = TextAlign.Left
            )

            // The info icon appears beside the label only while an error message is set.
            if (errorText.isNotEmpty()) {
                Image(
                    painter = painterResource(R.drawable.info_icon),
                    contentDescription = "show info",
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(15.dp)
                        .align(Alignment.CenterVertically),
                    contentScale = ContentScale.Fit
                )
            }

            // With fill = true, weight(0.7f) makes this text take the row's leftover width. Right
            // alignment then places the word against the eye icon at the far end.
            Text(
                text = if (passwordVisible) "Hide" else "Show",
                modifier = Modifier
                    .clickable {
                        // Flipping the shared flag recomposes the screen. That swaps this label,
                        // the eye icon and the visual transformation of both fields.
                        setPasswordVisible(!passwordVisible)
                    }
                    .weight(0.7f, true)
                    .align(Alignment.CenterVertically),
                color = colorResource(R.color.graph_blue),
                fontSize = getDimens().show_hide_font_size,
                fontFamily = FontFamily(
                    Font(R.font.helvetica)
                ),
                textAlign = TextAlign.Right
            )

            // The eye icon is a second tap target with the same toggle. Its drawable follows the
            // flag, so the icon and the word always agree.
            Image(
                painter = painterResource(
                    if(passwordVisible) R.drawable.eye_icon else R.drawable.eye_slash_icon
                ),
                contentDescription = "scored icon",
                modifier = Modifier
                    .padding(start = 3.dp)
                    .clickable {
                        setPasswordVisible(!passwordVisible)
                    }
                    .size(width = 16.dp, height = 11.dp)
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.Fit
            )

        }

        // Colour resource IDs are picked by error state and resolved with colorResource below.
        // White border on battle_bg normally, light_red border on soft_red after a failed submit.
        val borderColor = if(errorText.isEmpty()) R.color.white else R.color.light_red
        val bgColor = if(errorText.isEmpty()) R.color.battle_bg else R.color.soft_red

        // PasswordVisualTransformation masks only what is drawn. pswField1 always holds the raw
        // typed text.
        BasicTextField(
            value = pswField1,
            onValueChange = {
                setPswField1(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(getDimens().button_height)
                .background(
                    colorResource(bgColor),
                    shape = RectangleShape
                )
                .border(
                    width = 2.dp,
                    color = colorResource(borderColor),
                    shape = RectangleShape
                ),
            textStyle = TextStyle(
                color = colorResource(R.color.text_color),
                fontSize = getDimens().btn_font_size,
                fontFamily = FontFamily(
                    Font(R.font.helvetica)
                )
            ),
            singleLine = true,
            cursorBrush = SolidColor(colorResource(R.color.text_color)),
            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .background(
                            colorResource(bgColor),
                            shape = RectangleShape
                        )
                        .padding(horizontal = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The decoration box must call innerTextField exactly once. The Box is where
                    // the editable text is placed inside the padded, coloured row.
                    Box(contentAlignment = Alignment.TopStart) {
                        innerTextField()
                    }
                }
            },
        )

        // Mirrors the first label row for the confirmation field. The Show/Hide text here uses
        // weight 0.9f instead of 0.7f.
        Row(
            modifier = Modifier
                .padding(top = vPad.dp)
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Uses the same font size and bold font as the first label.
            Text(
                text = "Confirm Password",
                modifier = Modifier.align(Alignment.CenterVertically),
                color = colorResource(R.color.grey_white),
                fontSize = getDimens().btn_font_size,
                fontFamily = FontFamily(
                    Font(R.font.helvetica_bold)
                ),
                textAlign = TextAlign.Left
            )

            // Shown under the same condition as the first info icon, because there is one error
            // string for the pair.
            if (errorText.isNotEmpty()) {
                Image(
                    painter = painterResource(R.drawable.info_icon),
                    contentDescription = "show info",
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(15.dp)
                        .align(Alignment.CenterVertically),
                    contentScale = ContentScale.Fit
                )
            }

            Text(
                text = if (passwordVisible) "Hide" else "Show",
                modifier = Modifier
                    .clickable {
                        // Toggles the same flag as the first row, so both rows always show the
                        // same state.
                        setPasswordVisible(!passwordVisible)
                    }
                    .weight(0.9f, true)
                    .align(Alignment.CenterVertically),
                color = colorResource(R.color.graph_blue),
                fontSize = getDimens().show_hide_font_size,
                fontFamily = FontFamily(
                    Font(R.font.helvetica)
                ),
                textAlign = TextAlign.Right
            )

            Image(
                painter = painterResource(
                    if(passwordVisible) R.drawable.eye_icon else R.drawable.eye_slash_icon
                ),
                contentDescription = "scored icon",
                modifier = Modifier
                    .padding(start = 3.dp)
                    .clickable {
                        setPasswordVisible(!passwordVisible)
                    }
                    .size(width = 16.dp, height = 11.dp)
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.Fit
            )

        }

        // Same colour rule as the first field, so both fields go red or return to normal together.
        val borderColor2 = if(errorText.isEmpty()) R.color.white else R.color.light_red
        val bgColor2 = if(errorText.isEmpty()) R.color.battle_bg else R.color.soft_red

        // The border here uses a 4 dp rounded shape, while the background and the first field's
        // border use RectangleShape.
        BasicTextField(
            value = pswField2,
            onValueChange = {
                setPswField2(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(getDimens().button_height)
                .background(
                    colorResource(bgColor2),
                    shape = RectangleShape
                )
                .border(
                    width = 2.dp,
                    color = colorResource(borderColor2),
                    shape = RoundedCornerShape(4.dp)
                ),
            textStyle = TextStyle(
                color = colorResource(R.color.text_color),
                fontSize = getDimens().btn_font_size,
                fontFamily = FontFamily(
                    Font(R.font.helvetica)
                )
            ),
            singleLine = true,
            cursorBrush = SolidColor(colorResource(R.color.text_color)),
            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .background(
                            colorResource(bgColor2),
                            shape = RectangleShape
                        )
                        .padding(horizontal = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(contentAlignment = Alignment.TopStart) {
                        innerTextField()
                    }
                }
            },
        )

        // Shows the message returned by verifyPassword from the last submit.
        if (errorText.isNotEmpty()) {
            Text(
                text = errorText,
                modifier = Modifier
                    .padding(top = 4.dp, bottom = 0.dp)
                    .fillMaxWidth(1f),
                color = colorResource(R.color.light_red),
                fontSize = getDimens().btn_font_size,
                fontFamily = FontFamily(
                    Font(R.font.helvetica)
                ),
                textAlign = TextAlign.Left
            )
        }

        // Each press re-runs validation on the current field values and overwrites errorText,
        // clearing it when the check passes.
        AnimatedButton(
            text = "Set Password",
            modifier = Modifier
                .padding(top = 15.dp)
                .fillMaxWidth(1F)
                .height(getDimens().button_height),
            backgroundColor = colorResource(id = R.color.graph_blue),
            Color.White,
            borderWidth = 2.dp,
            borderRadius = 4.dp,
            fontFamily = FontFamily(
                Font(R.font.helvetica_bold)
            ),
            fontSize = getDimens().btn_font_size,
            onClick = {
                errorText = verifyPassword(pswField1.trim(), pswField2.trim())

                if (errorText.isEmpty()) {
                    // The trimmed value is both checked and handed on, so surrounding whitespace
                    // is dropped. For example, "  abcdefghij " trims to 10 characters and passes.
                    // " abcdefghi " trims to 9 characters and fails with the length message.
                    tempPassword(pswField1.trim())
                    // Runs after tempPassword, so the receiver already has the password when the
                    // next step begins.
                    nextStep()
                }
            }
        )
    }

}
