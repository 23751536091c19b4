/*
 * Places an element 16 dp after the selection checkbox's end edge and centers it vertically within
 * the parent layout.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CheckboxConstraint(
    private val selectionCheckbox: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    @Suppress("MagicNumber")
    override fun invoke(constrainAs: ConstrainScope) {
        // Only the start edge is linked horizontally, so the element keeps its own width.
        constrainAs.start.linkTo(selectionCheckbox.end, 16.dp)
        constrainAs.centerVerticallyTo(constrainAs.parent)
    }
}
