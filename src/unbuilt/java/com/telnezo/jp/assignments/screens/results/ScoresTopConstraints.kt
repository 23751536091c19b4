/*
 * Same as CenterConstraints except that e links to c.c with a 32 dp margin instead of none.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ScoresTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.e.linkTo(constraints.c.c, 32.dp)
        constraints.a(constraints.c)
    }
}
