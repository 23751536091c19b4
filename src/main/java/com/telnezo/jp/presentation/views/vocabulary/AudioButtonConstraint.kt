/*
 * Builds a ConstraintLayout constraint block, as a reusable function object, that pins an element
 * to the end and bottom edges of the audio button reference.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AudioButtonConstraint(
    private val audioButton: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    @Suppress("MagicNumber")
    override fun invoke(constrainAs: ConstrainScope) {
        // The -4 dp margins on the end and bottom links shift the element by 4 dp against a normal
        // gap from the button's edges.
        constrainAs.end.linkTo(audioButton.end, (-4f).dp)
        constrainAs.bottom.linkTo(audioButton.bottom, (-4f).dp)
    }
}
