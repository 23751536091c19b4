/*
 * Renders a short-answer question in one of two layouts, chosen by the view mode stored on the
 * question. In result mode it shows the correct answer through ViewResultComposable, above a
 * read-only field holding the submitted answer. In any other mode it shows an editable field. Each
 * edit updates local text state, sends an OnAnswerEnter event to the view model and saves the text
 * under the current step in edit mode. The view model's currentStep is set on every composition,
 * before anything is drawn.
 */
package com.telnezo.jp.assignments.views.handgraded.short_questions

import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnezo.jp.assignments.domain.models.Question
import com.telnezo.jp.assignments.screens.questions.BaseQuestionsViewModel
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionViewMode
import com.telnezo.jp.assignments.views.handgraded.ViewResultComposable
import com.telnezo.jp.common_views.compose_colors.shortAnswer_Answer_BackgroundColor
import com.telnezo.jp.common_views.compose_colors.shortAnswer_Answer_BorderColor
import com.telnezo.jp.common_views.compose_colors.shortAnswer_ExampleAnswer_TextColor

@Composable
fun ShortAnswer(
    question: Question,
    viewModel: BaseQuestionsViewModel,
    currentStep: Int
) {
    val viewMode = QuestionViewMode.fromString(question.viewMode)
    // This assignment runs during composition, so it repeats on each recomposition; the same step
    // is the one passed to saveQuestionInDb below.
    viewModel.currentStep = currentStep

    // Keyed on question.answer, so a new stored answer replaces the local text, while typed text
    // survives recompositions as long as that key is unchanged; a null answer starts as an empty
    // string.
    val text = remember(question.answer) { mutableStateOf(question.answer ?: "") }

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {

        Spacer(modifier = Modifier.size(10.dp))

        // Only ViewResultMode gets the read-only layout; every other mode from fromString,
        // including EditMode, falls through to the editable branch.
        if (viewMode == QuestionViewMode.ViewResultMode) {
            ViewResultComposable(question.correctAnswer)
            Spacer(modifier = Modifier.size(10.dp))
            // readOnly together with an empty onValueChange shows the submitted answer but never
            // changes it; enabled stays true so the field keeps its enabled colors rather than the
            // disabled ones.
            TextField(
                value = question.answer ?: "",
                onValueChange = { },
                modifier = Modifier
                    .widthIn(min = 148.dp)
                    .fillMaxWidth()
                    .border(
                        width = 2.dp,
                        color = Color.shortAnswer_Answer_BorderColor,
                        shape = RoundedCornerShape(4.dp)
                    ),
                singleLine = false,
                enabled = true,
                readOnly = true,
                textStyle = TextStyle(
                    color = Color.shortAnswer_ExampleAnswer_TextColor,
                    fontSize = 15.sp
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.shortAnswer_Answer_BackgroundColor,
                    cursorColor = Color.shortAnswer_ExampleAnswer_TextColor,
                    focusedLabelColor = Color.shortAnswer_Answer_BackgroundColor,
                    focusedIndicatorColor = Color.shortAnswer_Answer_BackgroundColor,
                    unfocusedIndicatorColor = Color.shortAnswer_Answer_BackgroundColor
                )
            )
            // Only the result layout ends with this spacer; the editable layout gets its 20dp gap
            // below the field from the padding in its modifier instead.
            Spacer(modifier = Modifier.size(10.dp))
        } else {
            // The modifier gives the field a 148dp minimum width, a 2dp rounded border and 20dp of
            // space below it, and the TextField adds wrapContentWidth on top.
            val modifierForCurrentTheme =
                if (isSystemInDarkTheme())
                    Modifier
                        .padding(top = 0.dp, bottom = 20.dp)
                        .widthIn(min = 148.dp)
                        .border(
                            width = 2.dp,
                            color = Color.shortAnswer_Answer_BorderColor,
                            shape = RoundedCornerShape(4.dp)
                        )
                else
                    Modifier
                        .padding(top = 0.dp, bottom = 20.dp)
                        .widthIn(min = 148.dp)
                        .border(
                            width = 2.dp,
                            color = Color.shortAnswer_Answer_BorderColor,
                            shape = RoundedCornerShape(4.dp)
                        )

            // Each keystroke does three things in order: it updates text so the field redraws
            // (value reads text.value, so skipping this would keep showing the old text), then
            // notifies the view model, then persists the text as EditMode for currentStep.
            TextField(
                value = text.value,
                onValueChange = {
                    text.value = it
                    viewModel.onShortQuestionEvent(ShortQuestionsEvent.OnAnswerEnter(it))
                    viewModel.saveQuestionInDb(currentStep, it, QuestionViewMode.EditMode)
                },
                modifier = modifierForCurrentTheme
                    .wrapContentWidth(),
                singleLine = false,
                enabled = true,
                textStyle = TextStyle(
                    color = Color.shortAnswer_ExampleAnswer_TextColor,
                    fontSize = 15.sp
                ),
                placeholder = {
                    Text(
                        text = "Type your answer here",
                        color = Color.shortAnswer_ExampleAnswer_TextColor,
                        fontSize = 15.sp
                    )
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.shortAnswer_Answer_BackgroundColor,
                    cursorColor = Color.shortAnswer_ExampleAnswer_TextColor,
                    focusedLabelColor = Color.shortAnswer_Answer_BackgroundColor,
                    focusedIndicatorColor = Color.shortAnswer_Answer_BackgroundColor,
                    unfocusedIndicatorColor = Color.shortAnswer_Answer_BackgroundColor
                )
            )
        }
    }
}
