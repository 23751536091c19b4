/*
 * Constraint block that pins a composable's bottom edge to its parent's bottom and centers it
 * horizontally within the parent.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainBottomAnchor : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.centerHorizontallyTo(constrainAs.parent)
    }
}
