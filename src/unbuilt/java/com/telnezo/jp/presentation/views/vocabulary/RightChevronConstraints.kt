package com.telnezo.jp.presentation.views.vocabulary

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Positions an element against rightChevron, so that reference must come from the same constraint
 * layout.
 */
internal class RightChevronConstraints(
    private val rightChevron: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        VerticalAnchorable.DefaultImpls.a(constrainAs.f, rightChevron.b, 1, 4)
        ConstrainScope.b(constrainAs, constrainAs.c)
    }
}
