/*
 * Constraint block that centers an element vertically in its parent and pins its end 12 dp inside
 * the parent's end.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object CanvasEndConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.centerVerticallyTo(constrainScope.parent)
        constrainScope.end.linkTo(constrainScope.parent.end, 12.dp)
    }
}
