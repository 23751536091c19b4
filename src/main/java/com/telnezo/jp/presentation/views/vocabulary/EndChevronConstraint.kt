/*
 * Places an element just before the right chevron and centers it vertically in the parent.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class EndChevronConstraint(
    private val rightChevron: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    @Suppress("MagicNumber")
    override fun invoke(constrainAs: ConstrainScope) {
        // Linking this end edge to the chevron's start edge with a 1 dp margin leaves a 1 dp gap
        // between them.
        constrainAs.end.linkTo(rightChevron.start, 1.dp)
        constrainAs.centerVerticallyTo(constrainAs.parent)
    }
}
