/*
 * Anchors an element's start 23 dp in from the parent's start edge and centers it vertically, as a
 * shared stateless object.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object StartConstraint : (ConstrainScope) -> Unit {
    @Suppress("MagicNumber")
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, 23.dp)
        constrainAs.centerVerticallyTo(constrainAs.parent)
    }
}
