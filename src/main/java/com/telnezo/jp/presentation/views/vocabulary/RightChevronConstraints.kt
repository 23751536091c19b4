/*
 * Constraint block that places an element beside a given chevron reference and centers it
 * vertically in its parent.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class RightChevronConstraints(
    private val rightChevron: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        // The element's end edge sits 1.dp before the chevron's start edge.
        constrainAs.end.linkTo(rightChevron.start, 1.dp)
        constrainAs.centerVerticallyTo(constrainAs.parent)
    }
}
