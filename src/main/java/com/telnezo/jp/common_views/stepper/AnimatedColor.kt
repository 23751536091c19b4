package com.telnezo.jp.common_views.stepper

import android.animation.ArgbEvaluator

/**
 * A color on its way from [from] to [to]: with(0f) is [from], with(1f) is [to].
 */
class AnimatedColor(private val from: Int, private val to: Int) {
    fun with(fraction: Float): Int = ArgbEvaluator().evaluate(fraction, from, to) as Int
}
