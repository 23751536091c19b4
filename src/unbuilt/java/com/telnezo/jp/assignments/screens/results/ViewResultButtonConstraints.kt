/*
 * Anchors an element to the view-result button it is given: e links to that button's e with a 25
 * dp margin, then c is passed to a, with no g link.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ViewResultButtonConstraints(
    private val viewResultButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.e.linkTo(viewResultButton.e, 25.dp)
        constraints.a(constraints.c)
    }
}
