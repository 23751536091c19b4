/*
 * Runs the gauge's three arc animations one after another, each only when its section score in arc
 * is above zero. animateTo suspends until its tween ends, and the extra delays leave a 300ms pause
 * after the first two steps. If every section is zero, nothing animates and the function returns
 * at once.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

suspend fun arcAnimationSequence(
    arcAnimate1: Animatable<Float, AnimationVector1D>,
    arcAnimate2: Animatable<Float, AnimationVector1D>,
    arcAngle2: Float,
    arcAnimate3: Animatable<Float, AnimationVector1D>,
    arcAngle3: Float,
    arc: State<ResultsFragment.ArcScore>
) {
    // thirdSection gates arcAnimate1, which always fills the full 180° half circle.
    if (arc.value.thirdSection > 0) {
        arcAnimate1.animateTo(
            targetValue = 180f,
            animationSpec = tween(300, easing = LinearEasing)
        )
        delay(300)
    }
    // arc.value is read again here, so a change to the score during the first animation affects
    // this check.
    if (arc.value.secondSection > 0) {
        // secondSection gates arcAnimate2; its tween runs ten times longer than the other two,
        // 3000ms.
        arcAnimate2.animateTo(
            targetValue = arcAngle2,
            animationSpec = tween(3000, easing = LinearEasing),
        )
        delay(300)
    }
    // firstSection gates arcAnimate3, the last step, with no trailing delay.
    if (arc.value.firstSection > 0) {
        arcAnimate3.animateTo(
            targetValue = arcAngle3,
            animationSpec = tween(300, easing = LinearEasing)
        )
    }
}
