/*
 * Constraint block that places a composable directly above the given percent reference by linking
 * its bottom to that reference's top, centered horizontally.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBottomToPercent(
    private val percent: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(percent.top)
        constrainAs.centerHorizontallyTo(constrainAs.parent)
    }
}
