/*
 * Renders a question's answer options as a vertical list of tappable rows whose border, fill and
 * text colours follow each option's status. SwitchOption reads the position, option texts and
 * stored statuses from the view model's state, and keeps one status per option in remembered
 * state. Outside result mode, a tap goes through onOptionClick, which builds a list where only the
 * tapped index is SELECTED, and then reports that index to the view model. In result mode, taps
 * change nothing.
 */
package com.telnezo.jp.assignments.screens.questions.component

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.screens.questions.BaseQuestionsViewModel
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionViewMode
import com.telnezo.jp.assignments.views.htmlToAnnotatedString
import com.telnezo.jp.assignments.views.OptionView
import com.telnezo.jp.common_views.compose_colors.option_correct_background
import com.telnezo.jp.common_views.compose_colors.option_incorrect_background
import com.telnezo.jp.utils.Log

@SuppressLint("MutableCollectionMutableState")
@Composable
fun SwitchOption(viewModel: BaseQuestionsViewModel) {
    val position = viewModel.state.value?.position ?: 0
    // Runs on every composition, so rendering this list also sets the view model's current step.
    viewModel.currentStep = position
    // The option texts must be present: the !! throws if state or optionsValue is null.
    val optionsValue = viewModel.state.value?.optionsValue!!
    val optionsState = viewModel.state.value?.optionsState ?: emptyList()

    // Pads the stored statuses with NONE up to the option count, so 2 stored statuses and 4
    // options give [s0, s1, NONE, NONE]. A longer stored list is not trimmed. Because the key is
    // optionsState, a new stored list from state discards local taps.
    val optionStatus = remember(optionsState) {
        mutableStateOf(optionsState + List(maxOf(0, optionsValue.size - optionsState.size)) { OptionView.Status.NONE })
    }
    val question = viewModel.state.value?.questions?.get(position)
    val questionType =
        QuestionViewMode.fromString(question?.question?.viewMode)

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The extra top gap appears only when showing results.
        if (questionType is QuestionViewMode.ViewResultMode) {
            Spacer(modifier = Modifier.height(10.dp))
        }
        optionsValue.forEach { value ->
            // Stops composing the list when the option can't be found
            val index = optionsValue.indices.firstOrNull { optionsValue[it] == value } ?: return
            // Logs the step, index, status count and last status name when the index falls outside
            // the status list.
            if (index >= optionStatus.value.size) {
                Log.error("currentStep:$position index: $index optionStatus.size: ${optionStatus.value.size}  ${optionStatus.value.lastOrNull()?.name}")
            }
            val status: OptionView.Status = optionStatus.value[index]

            Row(
                modifier = Modifier
                    .clickable {
                        // Taps are ignored in result mode.
                        if (questionType !is QuestionViewMode.ViewResultMode) {
                            // Replacing the state value recomposes every row with the new colours.
                            optionStatus.value = onOptionClick(
                                optionStatus.value,
                                index,
                                OptionView.Status.SELECTED
                            )
                            viewModel.selectOption(index)
                        }
                    }
                    .border(
                        width = 2.dp,
                        color = when (status) {
                            // A selected row uses the same blue for its border and fill.
                            OptionView.Status.SELECTED -> Color(0xFF0076CF)
                            OptionView.Status.CORRECT -> Color.option_correct_background
                            OptionView.Status.INCORRECT -> Color.option_incorrect_background
                            else -> Color(0xFFE6E6E6)
                        },
                        shape = RoundedCornerShape(9.dp)
                    )
                    .clip(RoundedCornerShape(9.dp))
                    .background(
                        when (status) {
                            OptionView.Status.SELECTED -> Color(0xFF0076CF)
                            OptionView.Status.CORRECT -> Color.option_correct_background
                            OptionView.Status.INCORRECT -> Color.option_incorrect_background
                            else -> colorResource(id = R.color.inversed_text_color)
                        }
                    )
                    .heightIn(min = 50.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start

            ) {
                Text(
                    text = value.htmlToAnnotatedString(),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(
                            start = 28.dp
                        ),
                    color = when (status) {
                        // Only NONE uses the normal text colour. Every other status uses the
                        // inverse colour so the text stays readable on the coloured fill.
                        OptionView.Status.NONE -> colorResource(id = R.color.option_text_color)
                        else -> colorResource(id = R.color.inversed_text_color)
                    }
                )
            }

            // The 21dp gap also follows the last row.
            Spacer(modifier = Modifier.height(21.dp))
        }
    }
}

/**
 * Enforces a single selection: returns a new list the size of statusList with NONE everywhere
 * except newStatus at position. Earlier statuses, including CORRECT or INCORRECT, are discarded.
 * For example, [SELECTED, NONE, NONE] with position 2 gives [NONE, NONE, SELECTED].
 */
fun onOptionClick(
    statusList: List<OptionView.Status>,
    position: Int,
    newStatus: OptionView.Status
): List<OptionView.Status> {
    val updatedList = mutableListOf<OptionView.Status>()
    statusList.forEach {
        updatedList.add(OptionView.Status.NONE)
    }
    // position must lie in 0 until statusList.size; otherwise, including for an empty list, this
    // assignment throws IndexOutOfBoundsException.
    updatedList[position] = newStatus
    return updatedList.toList()
}
