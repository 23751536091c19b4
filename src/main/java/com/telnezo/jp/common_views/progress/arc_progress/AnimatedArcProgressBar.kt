/*
 * Sets the three section values of an ArcProgressBar by scaling the given targets with an
 * animator's progress, so all sections grow together from zero over ANIMATION_DURATION. With
 * animation turned off, the targets are shown at once.
 */
package com.telnezo.jp.common_views.progress.arc_progress

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import com.telnezo.jp.common_views.arc_progress.ArcProgressBar

/**
 * An ArcProgressBar whose sections grow from zero to the values given, unless animated(false).
 */
class AnimatedArcProgressBar : ArcProgressBar {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private var isAnimated = true

    fun animated(isAnimated: Boolean) {
        this.isAnimated = isAnimated
    }

    private var animator: ValueAnimator? = null

    fun setValues(first: Float, second: Float, third: Float) {
        // Cancelling first keeps an earlier call's animation from overwriting the new values.
        animator?.cancel()
        if (!isAnimated) {
            show(first, second, third, 1f)
            return
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION
            addUpdateListener { show(first, second, third, it.animatedValue as Float) }
            start()
        }
    }

    /**
     * Each section gets its target times the fraction. For example, 40 at fraction 0.5 gives 20,
     * and a fraction of 1 shows the target itself.
     */
    private fun show(first: Float, second: Float, third: Float, fraction: Float) {
        firstSectionCurrentValue = first * fraction
        secondSectionCurrentValue = second * fraction
        thirdSectionCurrentValue = third * fraction
    }

    companion object {
        const val ANIMATION_DURATION = 900L
    }
}
