/*
 * ConstraintLayout rule for the sub-header icon: it is centered vertically in the parent and
 * placed 17dp from the parent's start edge.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object SubHeaderConstrainAction : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            centerVerticallyTo(parent)
            start.linkTo(parent.start, 17.dp)
        }
    }
}
