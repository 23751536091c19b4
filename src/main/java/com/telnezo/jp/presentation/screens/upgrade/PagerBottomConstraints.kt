/*
 * Places an element 16 dp below the pager and 120 dp above the parent's bottom, centred
 * horizontally within the parent.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PagerBottomConstraints(private val pager: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(pager.bottom, margin = 16.dp)
        // Only this margin differs from PagerFooterConstraints, which uses 95 dp.
        bottom.linkTo(parent.bottom, margin = 120.dp)
        centerHorizontallyTo(parent)
    }
}
