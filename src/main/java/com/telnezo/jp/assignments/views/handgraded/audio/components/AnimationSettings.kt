/*
 * Holds the values that set up one animation: its kind, easing curve, duration, delay, repeat mode
 * and target point.
 */
package com.telnezo.jp.assignments.views.handgraded.audio.components

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.RepeatMode

internal data class AnimationSettings(
    val animationType: AnimationType,
    val easing: Easing,
    val duration: Int,
    val delay: Int,
    val repeatMode: RepeatMode,
    val targetViewPoint: TargetViewPoint,
) {
    /**
     * Produces the same text a data class generates, with all six properties in declaration order,
     * so any new property must also be added here.
     */
    override fun toString(): String {
        return "AnimationSettings(" +
                "animationType=$animationType, " +
                "easing=$easing, " +
                "duration=$duration, " +
                "delay=$delay, " +
                "repeatMode=$repeatMode, " +
                "targetViewPoint=$targetViewPoint" +
                ")"
    }
}
