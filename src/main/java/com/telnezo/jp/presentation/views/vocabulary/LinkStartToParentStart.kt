/*
 * Constraint block that pins a composable's start edge 22 dp inside the parent's start and centers
 * it vertically in the parent.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object LinkStartToParentStart : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, 22.dp)
        constrainAs.centerVerticallyTo(constrainAs.parent)
    }
}
