/*
 * Constraint block that centers an element within its parent on both axes, with no margins on any
 * side.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import androidx.constraintlayout.compose.ConstrainScope

internal object TitleConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.centerHorizontallyTo(constrainScope.parent)
        constrainScope.centerVerticallyTo(constrainScope.parent)
    }
}
