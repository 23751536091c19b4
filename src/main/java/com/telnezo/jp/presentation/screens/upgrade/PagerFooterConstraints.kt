/*
 * Places an element 16 dp below the pager and 95 dp above the parent's bottom, centred
 * horizontally within the parent.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PagerFooterConstraints(private val pager: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(pager.bottom, margin = 16.dp)
        // With both top and bottom linked, the element is centred vertically between these anchors
        // by default.
        bottom.linkTo(parent.bottom, margin = 95.dp)
        centerHorizontallyTo(parent)
    }
}
