/*
 * Places an element 20 dp below the bottom of the given dialog card reference and centres it
 * horizontally in the parent, as a reusable block for constrainAs.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitlePlacement(
    private val dialogCard: ConstrainedLayoutReference
) : ConstrainScope.() -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(
                anchor = dialogCard.bottom,
                margin = 20.dp
            )
            centerHorizontallyTo(parent)
        }
    }
}
