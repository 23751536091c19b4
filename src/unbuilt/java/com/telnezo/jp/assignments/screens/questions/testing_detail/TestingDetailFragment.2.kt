package com.telnezo.jp.assignments.screens.questions.testing_detail

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnezo.jp.common_views.compose_colors.Essay_Answer_Background_Color
import com.telnezo.jp.common_views.compose_colors.ShortAnswer_ExampleAnswer_TextColor

//region keyboardState

@Composable
fun keyboardAsState(): State<Keyboard> {
    // Remembered so every recomposition returns the same State; it reads Closed until the first
    // layout pass.
    val keyboardState = remember { mutableStateOf(Keyboard.Closed) }
    val view = LocalView.current

    // Keyed on the view, so a new view gets a fresh listener; onDispose removes it so the observer
    // does not hold it after leaving composition.
    DisposableEffect(view) {
        val onGlobalListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            val keypadHeight = screenHeight - rect.bottom
            // Keyboard counts as open when the root view's height below the visible frame exceeds
            // 15% of the root height. Example: root 2000 px, visible bottom 1400 gives 600 > 300,
            // so Opened; a 100 px bar gives Closed.
            keyboardState.value = if (keypadHeight > screenHeight * 0.15) {
                Keyboard.Opened
            } else {
                Keyboard.Closed
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalListener)

        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener)
        }
    }

    return keyboardState
}

//endregion

@Composable
fun EssayAnswerTextField(modifier: Modifier, text: String, onValueChange: (String) -> Unit) {
    // Both fields are read-only, and the outer value is always empty, so this overload only
    // displays text passed in.
    BasicTextField(
        modifier = modifier,
        value = "",
        onValueChange = onValueChange,
        textStyle = TextStyle(
            color = Color.ShortAnswer_ExampleAnswer_TextColor,
            fontSize = 15.sp
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        singleLine = false,
        cursorBrush = SolidColor(Color.ShortAnswer_ExampleAnswer_TextColor),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                BasicTextField(
                    modifier = Modifier.padding(start = 13.dp, end = 16.dp),
                    value = text,
                    onValueChange = onValueChange,
                    textStyle = TextStyle(
                        color = Color.ShortAnswer_ExampleAnswer_TextColor,
                        fontSize = 15.sp
                    ),
                    readOnly = true
                )
                // The inner field's text sits to the left, with 13 dp start padding, before the
                // outer field's own slot.
                innerTextField()
            }
        },
        readOnly = true
    )
}

@Composable
fun EssayAnswerTextField(text: String, onValueChange: (String) -> Unit, focusRequester: FocusRequester) {
    var focusState by remember { mutableStateOf(false) }

    // heightIn with equal bounds fixes the height at 170 dp whatever the text length.
    BasicTextField(
        modifier = Modifier
            .onFocusChanged { focusState = it.isFocused }
            .heightIn(min = 170.dp, max = 170.dp)
            .scrollable(rememberScrollState(), Orientation.Vertical)
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .background(Color.Essay_Answer_Background_Color, RectangleShape),
        value = text,
        onValueChange = onValueChange,
        readOnly = false,
        textStyle = TextStyle(
            color = Color.ShortAnswer_ExampleAnswer_TextColor,
            fontSize = 15.sp
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        singleLine = false,

        cursorBrush = SolidColor(Color.ShortAnswer_ExampleAnswer_TextColor)
    )
}
