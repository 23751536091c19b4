/*
 * Centres an element in its parent, horizontally and then vertically. The two axes are
 * independent, so the result matches DialogPlacement.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.constraintlayout.compose.ConstrainScope

internal object ProgressPlacement : ConstrainScope.() -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        val constrainedReference = constrainScope.parent
        constrainScope.apply {
            centerHorizontallyTo(constrainedReference)
            centerVerticallyTo(constrainedReference)
        }
    }

}
