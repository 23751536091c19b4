/*
 * Constraint block that pins a composable's end edge 20 dp inside the parent's end and centers it
 * vertically in the parent.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object LinkEndToParentEnd : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end, 20.dp)
        constrainAs.centerVerticallyTo(constrainAs.parent)
    }
}
