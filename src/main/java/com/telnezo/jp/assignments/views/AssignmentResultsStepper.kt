/*
 * Draws one numbered step per question result on top of MaxShownItemsStepper. Assigning
 * answersStatusColor sets countOfSteps and calls updateStepper. createSteps maps each color status
 * to a Step with the matching fill, a 1-based label and an icon read from answersStatusIcon at the
 * same index. The current step is always drawn in the current-step color. Setting
 * answersStatusIcon alone triggers no update, because icons are only read while createSteps runs.
 */
package com.telnezo.jp.assignments.views

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionResultTypeForColor
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionResultTypeForIcon
import com.telnezo.jp.common_views.CommonViewsModuleHolder
import com.telnezo.jp.common_views.stepper.ArrowStepper.Step
import com.telnezo.jp.common_views.stepper.max_shown_items.MaxShownItemsStepper
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.dpToPx
import com.telnezo.jp.utils.expansions.spToPx

class AssignmentResultsStepper : MaxShownItemsStepper {
    /**
     * Colors, sizes and the typeface are resolved once, when the view is constructed.
     */
    private val correctAnswerStepColor = context.color(
        CORRECT_ANSWER_STEP_COLOR,
    )
    private val currentStepColor = context.color(CURRENT_STEP_COLOR)
    private val wrongAnswerStepColor = context.color(
        WRONG_ANSWER_STEP_COLOR,
    )
    private val neutralAnswerStepColor = context.color(
        NEUTRAL_ANSWER_STEP_COLOR,
    )

    /**
     * 10sp and 11dp are converted to pixels here, so the Step builders receive pixel sizes.
     */
    private val textSize = context.spToPx(10f)
    private val iconSize = context.dpToPx(11)

    /**
     * The step count always follows the size of this list.
     */
    var answersStatusColor: ArrayList<QuestionResultTypeForColor> = arrayListOf()
        set(value) {
            field = value
            countOfSteps = value.size
            updateStepper()
        }
    /**
     * getIconFor reads this list by step index, so it needs an entry for every index of
     * answersStatusColor, or an IndexOutOfBoundsException is thrown.
     */
    var answersStatusIcon: ArrayList<QuestionResultTypeForIcon> = arrayListOf()

    private val textTypeface = CommonViewsModuleHolder.component.fontsManager.museoSansRounded500

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int,
    ) : super(context, attrs, defStyle)

    /**
     * Resource ids for the step fills and the icons drawn above steps. Review-prefixed icon
     * statuses map to the feedback icons.
     */
    companion object {
        @ColorRes
        val CORRECT_ANSWER_STEP_COLOR =
            R.color.assignment_right_answers_section_color

        @ColorRes
        val CURRENT_STEP_COLOR = R.color.assignment_current_step_color

        @ColorRes
        val WRONG_ANSWER_STEP_COLOR =
            R.color.assignment_wrong_answers_section_color

        @ColorRes
        val NEUTRAL_ANSWER_STEP_COLOR =
            R.color.assignment_neutral_answers_section_color

        @DrawableRes
        val CORRECT_ANSWER_ICON = R.drawable.correct

        @DrawableRes
        val WRONG_ANSWER_ICON = R.drawable.incorrect

        @DrawableRes
        val CORRECT_REVIEW_ANSWER_ICON = R.drawable.ic_icn_marking_feedbackcorrect

        @DrawableRes
        val NEUTRAL_REVIEW_ANSWER_ICON = R.drawable.ic_icn_marking_feedbackpartial

        @DrawableRes
        val NEUTRAL_ANSWER_ICON = R.drawable.icn_marking_partial

        @DrawableRes
        val WRONG_REVIEW_ANSWER_ICON = R.drawable.ic_icn_marking_feedbackincorrect
    }

    /**
     * The four step builders differ only in fill color. The label is stepNumber + 1, so index 0
     * shows "1".
     */
    private fun correctAnswerStep(stepNumber: Int) = Step(
        color = correctAnswerStepColor,
        text = "${stepNumber + 1}",
        textSizeInPx = textSize,
        textColor = R.color.inversed_text_color,
        textTypeface = textTypeface,
        iconAbove = getIconFor(stepNumber),
        iconAboveSizeInPx = iconSize,
        type = getStepType(stepNumber)
    )

    private fun currentStep(stepNumber: Int) = Step(
        color = currentStepColor,
        text = "${stepNumber + 1}",
        textSizeInPx = textSize,
        textColor = R.color.inversed_text_color,
        textTypeface = textTypeface,
        iconAbove = getIconFor(stepNumber),
        iconAboveSizeInPx = iconSize,
        type = getStepType(stepNumber)
    )

    @DrawableRes
    private fun getIconFor(stepNumber: Int): Int? {
        // The when covers every QuestionResultTypeForIcon case. NO_ICON yields null, so that step
        // has no icon above it.
        val statusIcon = answersStatusIcon[stepNumber]
        return when (statusIcon) {
            is QuestionResultTypeForIcon.Correct -> CORRECT_ANSWER_ICON
            is QuestionResultTypeForIcon.Wrong -> WRONG_ANSWER_ICON
            is QuestionResultTypeForIcon.ReviewCorrect -> CORRECT_REVIEW_ANSWER_ICON
            is QuestionResultTypeForIcon.ReviewNeutral -> NEUTRAL_REVIEW_ANSWER_ICON
            is QuestionResultTypeForIcon.ReviewWrong -> WRONG_REVIEW_ANSWER_ICON
            is QuestionResultTypeForIcon.Neutral -> NEUTRAL_ANSWER_ICON
            is QuestionResultTypeForIcon.NO_ICON -> null
        }
    }

    private fun neutralAnswerStep(stepNumber: Int) = Step(
        color = neutralAnswerStepColor,
        text = "${stepNumber + 1}",
        textSizeInPx = textSize,
        textColor = R.color.inversed_text_color,
        textTypeface = textTypeface,
        iconAbove = getIconFor(stepNumber),
        iconAboveSizeInPx = iconSize,
        type = getStepType(stepNumber)
    )

    private fun wrongAnswerStep(stepNumber: Int) = Step(
        color = wrongAnswerStepColor,
        text = "${stepNumber + 1}",
        textSizeInPx = textSize,
        textColor = R.color.inversed_text_color,
        textTypeface = textTypeface,
        iconAbove = getIconFor(stepNumber),
        iconAboveSizeInPx = iconSize,
        type = getStepType(stepNumber)
    )

    override fun createSteps(): List<Step?> {
        // Returning early prevents indexing currentStep into an empty list.
        if (answersStatusColor.isEmpty()) return listOf()

        // Overriding a copy keeps answersStatusColor holding the real results; only the drawing
        // changes. For example, [Correct, Wrong, Neutral] with currentStep 1 becomes [Correct,
        // Current, Neutral]. Step 2 is then drawn in the current color, but its icon still comes
        // from answersStatusIcon[1].
        val correctedStatusColors = ArrayList<QuestionResultTypeForColor>(answersStatusColor)
        // currentStep must lie in 0 until size, or this assignment throws.
        correctedStatusColors[currentStep] = QuestionResultTypeForColor.Current

        // Steps without a color stay in the list as null entries
        return correctedStatusColors.mapIndexed { index, color ->
            when (color) {
                is QuestionResultTypeForColor.Correct -> correctAnswerStep(index)
                is QuestionResultTypeForColor.Wrong -> wrongAnswerStep(index)
                is QuestionResultTypeForColor.Current -> currentStep(index)
                is QuestionResultTypeForColor.Neutral -> neutralAnswerStep(index)
                is QuestionResultTypeForColor.NoColor -> null
            }
        }
    }
}
