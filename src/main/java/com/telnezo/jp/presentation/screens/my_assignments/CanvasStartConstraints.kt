/*
 * Constraint block that pins an element's end 10 dp inside the parent's end and centers it
 * vertically; only the end edge is anchored horizontally.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object CanvasStartConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainScope.parent.end, 10.dp)
        constrainScope.centerVerticallyTo(constrainScope.parent)
    }
}
