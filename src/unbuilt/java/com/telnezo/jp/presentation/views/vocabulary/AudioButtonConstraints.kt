package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AudioButtonConstraints(
    private val audioButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        // Both links use a -4 dp margin, so this view reaches 4 dp past audioButton's anchors
        // instead of keeping clear of them.
        constraint.f.linkTo(audioButton.d, margin = (-4).dp)
        constraint.g.linkTo(audioButton.e, margin = (-4).dp)
    }
}
