/*
 * Constraint block that centers an element on both axes over another layout reference, so the
 * element sits directly on top of whatever that reference marks.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal final class CanvasProgressConstraints(
    private val canvasProgress: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.centerHorizontallyTo(canvasProgress)
        constrainScope.centerVerticallyTo(canvasProgress)
    }
}
