/*
 * Constraint block that links an element's start and end to the parent with 8 dp insets each, so
 * it sits centered between them, and centers it vertically.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object DescriptionSpacingConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start, 8.dp)
        constrainScope.end.linkTo(constrainScope.parent.end, 8.dp)
        constrainScope.centerVerticallyTo(constrainScope.parent)
    }
}
