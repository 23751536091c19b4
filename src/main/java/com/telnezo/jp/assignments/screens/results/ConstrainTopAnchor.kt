/*
 * Constraint block that pins a composable's top edge to its parent's top, centered horizontally in
 * the parent.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainTopAnchor : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.centerHorizontallyTo(constrainAs.parent)
    }
}
