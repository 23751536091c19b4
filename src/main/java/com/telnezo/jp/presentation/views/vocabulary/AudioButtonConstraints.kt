/*
 * A constraint block that ties a composable's end and bottom edges to the audio button's end and
 * bottom, each with a -4dp margin, placing it at that button's bottom-end corner.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AudioButtonConstraints(
    private val audioButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.end.linkTo(audioButton.end, margin = (-4).dp)
        constraint.bottom.linkTo(audioButton.bottom, margin = (-4).dp)
    }
}
