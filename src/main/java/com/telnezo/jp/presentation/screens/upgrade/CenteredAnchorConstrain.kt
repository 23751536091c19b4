/*
 * Constraint lambda that centres a ConstraintLayout child both horizontally and vertically inside
 * its parent.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.constraintlayout.compose.ConstrainScope

object CenteredAnchorConstrain : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            centerHorizontallyTo(parent)
            centerVerticallyTo(parent)
        }
    }
}
