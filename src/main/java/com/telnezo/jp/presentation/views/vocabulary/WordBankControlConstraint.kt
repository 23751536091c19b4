/*
 * Lays out an element between the audio button and the word bank control, centered vertically in
 * the parent.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class WordBankControlConstraint(
    private val audioButton: ConstrainedLayoutReference,
    private val wordBankControl: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    @Suppress("MagicNumber")
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(audioButton.end, 13.dp)
        constrainAs.end.linkTo(wordBankControl.start, 8.dp)
        constrainAs.centerVerticallyTo(constrainAs.parent)
        // fillToConstraints stretches the width across the space left between the two links, from
        // 13 dp past the audio button to 8 dp before the word bank control.
        constrainAs.width = Dimension.fillToConstraints
    }
}
