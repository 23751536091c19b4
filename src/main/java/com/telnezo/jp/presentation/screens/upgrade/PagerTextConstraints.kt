/*
 * Pins an element to the parent's top-start corner, inset 10 dp from each edge; it holds no state,
 * so one object serves.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object PagerTextConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(parent.top, margin = 10.dp)
        start.linkTo(parent.start, margin = 10.dp)
    }
}
