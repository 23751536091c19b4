/*
 * Constraint block that links a composable's bottom edge to the top of the given max reference,
 * stacking it just above, horizontally centered.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBottomToMax(
    private val max: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(max.top)
        constrainAs.centerHorizontallyTo(constrainAs.parent)
    }
}
