package com.telnezo.jp.common_views.stepper.max_shown_items

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.telnezo.jp.common_views.stepper.ArrowStepper

/**
 * An ArrowStepper that shows at most [maxShownSteps] steps at a time: the window holding the
 * current step. Steps keep the shape of their place in the whole list, so a window in the middle
 * has no first or last arrow.
 */
abstract class MaxShownItemsStepper : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    val stepper: ArrowStepper = ArrowStepper(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    var maxShownSteps: Int = MAX_SHOWN_STEPS
    var countOfSteps: Int = 0

    open var currentStep: Int = 0
        set(value) {
            field = value
            updateStepper()
        }

    /** All steps, as the last createSteps() built them, indexed like the questions. */
    var localSteps: List<ArrowStepper.Step?> = listOf()
        private set

    abstract fun createSteps(): List<ArrowStepper.Step?>

    fun getStepType(index: Int): ArrowStepper.Step.Type = when (index) {
        0 -> ArrowStepper.Step.Type.FIRST
        countOfSteps - 1 -> ArrowStepper.Step.Type.LAST
        else -> ArrowStepper.Step.Type.MIDDLE
    }

    fun updateStepper() {
        localSteps = createSteps()
        val range = ShownStepsWindowRange(countOfSteps, maxShownSteps, currentStep).getRange()
        stepper.steps = range.mapNotNull { localSteps.getOrNull(it) }
    }

    companion object {
        const val MAX_SHOWN_STEPS = 10
    }
}
