/*
 * Constraint block that places a composable below the arcProgress reference, its top linked to
 * that reference's bottom with a 44dp gap, horizontally centered.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTopToArcProgress(
    private val arcProgress: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(arcProgress.bottom, margin = 44.dp)
        constrainAs.centerHorizontallyTo(constrainAs.parent)
    }
}
