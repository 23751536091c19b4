/*
 * Draws a row of numbered assignment steps and colors each one as current, skipped, answered or
 * untouched. createSteps calls stepForIndex for every index, and each style builder uses
 * animatedStepColor when its index is the one being animated. Setting currentStep starts a 700 ms
 * animator. Each frame of it writes a blended color into localSteps and redraws, so the new
 * current step fades into its color.
 */
package com.telnezo.jp.assignments.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.telnezo.jp.common_views.CommonViewsModuleHolder
import com.telnezo.jp.common_views.R
import com.telnezo.jp.common_views.stepper.AnimatedColor
import com.telnezo.jp.common_views.stepper.ArrowStepper
import com.telnezo.jp.common_views.stepper.max_shown_items.MaxShownItemsStepper
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.spToPx

class AssignmentStepper : MaxShownItemsStepper {
    private var currentStepIndex = 0

    private val textTypeface: Typeface by lazy {
        CommonViewsModuleHolder.component.fontsManager.museoSansRounded500
    }
    /**
     * Colors are resolved from the companion resource ids once, when the view is built, and every
     * later rebuild reuses them.
     */
    private val stepColor: Int = context.color(STEP_COLOR)
    private val currentStepColor: Int = context.color(CURRENT_STEP_COLOR)

    private val passedStepColor: Int = context.color(PASSED_STEP_COLOR)

    private val textSize: Float = context.spToPx(10f)

    /**
     * These hold zero-based step indexes that stepForIndex reads on each rebuild, and assigning
     * them does not redraw anything here. The wildcard suppression lets Java callers see
     * List<Integer>.
     */
    var skipped: List<@JvmSuppressWildcards Int> = listOf()
    var answered: List<@JvmSuppressWildcards Int> = listOf()

    /**
     * This is the index of the fading step and its color for the latest frame. It is null until
     * the first frame and keeps the last frame's color afterwards.
     */
    private var animatedStepColor: Pair<Int, Int>? = null

    // Fades the current step from its previous color to the current-step color
    private val toCurrentStepAnimation: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 700L
        addUpdateListener {
            try {
                // The start color is whatever the current step in localSteps holds, or
                // R.color.black if that entry is missing. The end color is currentStepColor,
                // evaluated at the animator's 0..1 fraction.
                animatedStepColor = currentStep to AnimatedColor(
                    localSteps[currentStep]?.color ?: R.color.black,
                    currentStepColor
                ).with(it.animatedValue as Float)

                updateAnimatedStepper()
            } catch (ex: Exception) {}
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private fun currentStep(index: Int): ArrowStepper.Step {
        // The frame color is used only when this index is the animated one, and otherwise the
        // plain current-step color is used. The label is one-based, so index 0 shows "1".
        val color = animatedStepColor?.takeIf { index == it.first }?.second ?: currentStepColor

        return ArrowStepper.Step(
            color,
            (index + 1).toString(),
            textSize,
            R.color.assignment_current_step_stepper_text,
            textTypeface,
            type = getStepType(index)
        )
    }

    private fun passedStep(index: Int): ArrowStepper.Step {
        val resourceColor = animatedStepColor?.takeIf { index == it.first }?.second ?: passedStepColor

        return ArrowStepper.Step(
            resourceColor,
            (index + 1).toString(),
            textSize,
            R.color.white,
            textTypeface,
            type = getStepType(index)
        )
    }

    private fun skippedStep(index: Int): ArrowStepper.Step {
        val color = animatedStepColor?.takeIf { index == it.first }?.second ?: stepColor

        return ArrowStepper.Step(
            color,
            (index + 1).toString(),
            textSize,
            R.color.assignment_step_stepper_text,
            textTypeface,
            type = getStepType(index)
        )
    }

    private fun startStepperAnimation() {
        toCurrentStepAnimation.start()
    }

    private fun step(index: Int): ArrowStepper.Step {
        val color = animatedStepColor?.takeIf { index == it.first }?.second ?: stepColor

        return ArrowStepper.Step(
            color,
            (index + 1).toString(),
            textSize,
            R.color.assignment_step_stepper_text,
            textTypeface,
            type = getStepType(index)
        )
    }

    /**
     * The order of the checks decides overlaps: the current step wins over both lists, and an
     * index listed in both skipped and answered is drawn as skipped.
     */
    private fun stepForIndex(index: Int): ArrowStepper.Step {
        return when {
            index == currentStep -> currentStep(index)
            skipped.contains(index) -> skippedStep(index)
            answered.contains(index) -> passedStep(index)
            else -> step(index)
        }
    }

    private fun updateAnimatedStepper() {
        if (animatedStepColor == null) return

        // The frame color is written into the step held in localSteps, and the stepper is then
        // refreshed and redrawn.
        localSteps[animatedStepColor!!.first]?.color = animatedStepColor!!.second
        updateStepper()
        stepper.redraw()
    }

    override fun createSteps(): List<ArrowStepper.Step> {
        // This builds one step per index from 0 to countOfSteps - 1, so a count of zero gives an
        // empty list.
        return (0 until countOfSteps).map { stepForIndex(it) }
    }

    override var currentStep: Int
        get() = currentStepIndex
        set(value) {
            // Values of countOfSteps or more are ignored and leave both the index and the
            // animation untouched. For example, with 5 steps, setting 5 does nothing while setting
            // 4 selects the last step.
            if (value < countOfSteps) {
                currentStepIndex = value
                startStepperAnimation()
                updateStepper()
            }
        }

    companion object {
        val STEP_COLOR = R.color.assignment_step_color
        val CURRENT_STEP_COLOR = R.color.assignment_current_step_color
        val PASSED_STEP_COLOR = R.color.assignment_passed_step_color
    }
}
