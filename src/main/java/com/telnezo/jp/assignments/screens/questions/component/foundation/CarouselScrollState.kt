/*
 * Holds an integer carousel position in Compose state and implements ScrollableState by passing
 * scrolls and animations to an inner ScrollableState, whose delta lambda moves that position.
 * Fractional deltas build up across calls, and the position is clamped to 0..maxValue, which the
 * caller sets through setMaxValue.
 */
package com.telnezo.jp.assignments.screens.questions.component.foundation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import kotlin.math.roundToInt

@Stable
class CarouselScrollState constructor(
    initial: Int
): ScrollableState {

    /**
     * The fraction left over after rounding the last change, carried into the next delta so that
     * small moves add up instead of being lost.
     */
    private var accumulator: Float = 0f

    private val valueState: MutableState<Int> = mutableStateOf(initial)

    val value: Int
        get() {
            return valueState.value
        }

    private fun setValue(newValue: Int) {
        valueState.value = newValue
    }

    internal val internalInteractionSource = MutableInteractionSource()

    val interactionSource: InteractionSource
        get() = internalInteractionSource

    private var _maxValueState: MutableState<Int> = mutableStateOf(Int.MAX_VALUE)

    val maxValue: Int
        get() {
            return _maxValueState.value
        }

    internal fun setMaxValue(newMax: Int) { 
        _maxValueState.value = newMax
        // Lowering the maximum below the current position pulls the position down to the new
        // limit.
        if (value > newMax) {
            setValue(newMax)
        }
    }

    private var _length: MutableState<Int> = mutableStateOf(Int.MAX_VALUE)

    val scrollableLength: Int
        get() {
            return _length.value
        }

    internal fun setScrollableLength(length: Int) {
        _length.value = length
    }

    /**
     * For example, with value 10, accumulator 0.3 and delta 2.4, withAccumulator is 12.7 and
     * changed is 2.7. The rounded change of 3 sets value to 13, and the accumulator becomes -0.3.
     */
    private val scrollableState: ScrollableState = ScrollableState { delta ->
        val absolute = value + delta
        val withAccumulator = accumulator + absolute
        val newValue = withAccumulator.coerceIn(
            0f,
            maxValue.toFloat()
        )
        val clamped = withAccumulator != newValue
        val changed = newValue - value
        var consumed = delta
        try {
            val roundedChange = changed.roundToInt()
            setValue(value + roundedChange)
            accumulator = changed - roundedChange

            // When clamped, only the movement actually made counts as consumed. With value 98, max
            // 100 and delta 5, changed is 2, so 2 is returned.
            if (clamped) consumed = changed
        } catch (e: Exception) {
            // roundToInt fails on NaN; the delta is then reported as consumed unchanged
        }
        consumed
    }

    override val canScrollBackward: Boolean
        get() = true

    override val canScrollForward: Boolean
        get() = true

    override fun dispatchRawDelta(delta: Float): Float {
        return scrollableState.dispatchRawDelta(delta)
    }

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) {
        scrollableState.scroll(scrollPriority, block)
    }

    suspend fun animateScrollTo(
        value: Int,
        animationSpec: AnimationSpec<Float> = SpringSpec()
    ) {
        // Turns the target into a delta from the current position, so it goes through the same
        // clamping as gestures.
        animateScrollBy((value - this.value).toFloat(), animationSpec)
    }

    suspend fun scrollTo(value: Int): Float {
        return scrollBy((value - this.value).toFloat())
    }

    companion object {
        /**
         * Only the position is saved. A restored state starts with maxValue and scrollableLength
         * at Int.MAX_VALUE until they are set again.
         */
        val Saver: Saver<CarouselScrollState, *> = Saver(
            save = { it.value },
            restore = { CarouselScrollState(it) }
        )
    }
}
