/*
 * Constraint block that centers an element under a reference so that it straddles the reference's
 * lower edge.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ProductPanelConstraints(private val productPanel: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(
        constraints: ConstrainScope
    ) = with(constraints) {
        centerHorizontallyTo(productPanel)
        // The negative margin puts the top of the element 10 dp above the panel's bottom.
        top.linkTo(
            productPanel.bottom, margin = (-10).dp
        )
    }
}
