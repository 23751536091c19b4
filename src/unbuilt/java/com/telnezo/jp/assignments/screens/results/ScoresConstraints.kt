/*
 * Places an element below the scores reference: e links to its e with a 29 dp margin, then c is
 * passed to a. RetakeOrScoresConstraints uses the same margin in its false branch.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ScoresConstraints(
    private val scores: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.e.linkTo(scores.e, 29.dp)
        constraints.a(constraints.c)
    }
}
