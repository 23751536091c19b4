/*
 * Anchors an element to the youScored reference: e links to its e with a 29 dp margin, the same
 * margin ScoresConstraints uses, then c is passed to a.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class YouScoredConstraints(
    private val youScored: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.e.linkTo(youScored.e, 29.dp)
        constraints.a(constraints.c)
    }
}
