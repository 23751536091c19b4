/*
 * Positions an element relative to the close button it is given: e links to that button's e with a
 * 10 dp margin, then c is passed to a.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DialogCloseButtonConstraints(
    private val closeButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.e.linkTo(closeButton.e, 10.dp)
        constraints.a(constraints.c)
    }
}
