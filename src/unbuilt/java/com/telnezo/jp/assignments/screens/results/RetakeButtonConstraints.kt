/*
 * Anchors an element to the retake button it is given: e links to that button's e with no margin,
 * c is passed to a, and g links to c.e with a 20 dp margin.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RetakeButtonConstraints(
    private val retakeButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.e.linkTo(retakeButton.e)
        constraints.a(constraints.c)
        constraints.g.linkTo(constraints.c.e, 20.dp)
    }
}
