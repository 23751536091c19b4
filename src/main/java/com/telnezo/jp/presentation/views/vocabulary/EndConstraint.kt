/*
 * Anchors an element's end edge 10 dp inside the parent's end edge and centers it vertically; it
 * is a single shared object because it needs no references.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object EndConstraint : (ConstrainScope) -> Unit {
    @Suppress("MagicNumber")
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end, 10.dp)
        constrainAs.centerVerticallyTo(constrainAs.parent)
    }
}
