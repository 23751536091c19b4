/*
 * Constraint block that centres an element vertically in its parent and places its start 6dp after
 * the end of the referenced audio/video icon.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SubHeaderAudioVideoIconConstraint(
    private val audioVideoIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerVerticallyTo(parent)
            start.linkTo(audioVideoIcon.end, 6.dp)
        }
    }
}
