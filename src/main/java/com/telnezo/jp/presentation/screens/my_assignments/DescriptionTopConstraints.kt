/*
 * Constraint block that places an element right after a referenced element: its start sits 3 dp
 * past that reference's end, and its vertical center matches the reference's.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal final class DescriptionTopConstraints(
    private final val descText: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(descText.end, 3.dp)
        constrainScope.centerVerticallyTo(descText)
    }
}
