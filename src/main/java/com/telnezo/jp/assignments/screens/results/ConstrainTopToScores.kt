/*
 * Constraint block that places a composable under the scores reference, with a 29dp gap between
 * that bottom and its top, centered horizontally.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTopToScores(
    private val scores: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(scores.bottom, margin = 29.dp)
        constrainAs.centerHorizontallyTo(constrainAs.parent)
    }
}
