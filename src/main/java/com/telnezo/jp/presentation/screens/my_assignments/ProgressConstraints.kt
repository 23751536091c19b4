/*
 * Constraint block that pins an element 7 dp below the parent's top and flush against the parent's
 * start, with no start margin.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ProgressConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top, 7.dp)
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}
