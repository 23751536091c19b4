/*
 * Constraint block that places a composable 22 dp after the given checkbox's end edge, centered
 * vertically in the parent.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LinkStartToCheckbox(private val selectCheckbox: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(selectCheckbox.end, 22.dp)
        // Centering is against the parent, not the checkbox, so the two line up only while the
        // checkbox is also parent-centered.
        constrainAs.centerVerticallyTo(constrainAs.parent)
    }
}
