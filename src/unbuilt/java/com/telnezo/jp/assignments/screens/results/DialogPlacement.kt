/*
 * Centres the constrained element both vertically and horizontally in its parent; it is a
 * stateless singleton, so one instance serves all callers.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.constraintlayout.compose.ConstrainScope

internal object DialogPlacement : ConstrainScope.() -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        val constrainedReference = constrainScope.parent
        constrainScope.apply {
            centerVerticallyTo(constrainedReference)
            centerHorizontallyTo(constrainedReference)
        }
    }
}
