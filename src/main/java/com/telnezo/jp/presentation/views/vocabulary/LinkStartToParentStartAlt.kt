/*
 * Constraint block with the same effect as LinkStartToParentStart: start edge 22 dp from the
 * parent's start, vertically centered in the parent.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object LinkStartToParentStartAlt : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, 22.dp)
        constrainAs.centerVerticallyTo(constrainAs.parent)
    }
}
