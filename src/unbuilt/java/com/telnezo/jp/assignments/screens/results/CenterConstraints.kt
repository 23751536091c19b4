/*
 * Object with no fields that links e to c.c with no margin, then passes c to a.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.constraintlayout.compose.ConstrainScope

internal object CenterConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.e.linkTo(constraints.c.c)
        constraints.a(constraints.c)
    }
}
