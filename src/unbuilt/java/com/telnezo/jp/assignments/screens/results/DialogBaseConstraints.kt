/*
 * Constraint block with two links, each with an 8 dp margin: e goes to c.c, and d goes to c.b.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object DialogBaseConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.e.linkTo(constraints.c.c, 8.dp)
        constraints.d.linkTo(constraints.c.b, 8.dp)
    }
}
