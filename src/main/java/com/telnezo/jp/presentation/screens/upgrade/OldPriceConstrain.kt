/*
 * Constraint lambda that places a composable over exactly the same box as the referenced old-price
 * text. It links all four edges to that text's edges with zero margin, and with fillToConstraints
 * sizing the element takes that text's full width and height.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class OldPriceConstrain(private val oldPriceText: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            with(constrainAs) {
                bottom.linkTo(
                    oldPriceText.bottom,
                    margin = 0.dp,
                )
                top.linkTo(
                    oldPriceText.top,
                    margin = 0.dp,
                )
                start.linkTo(
                    oldPriceText.start,
                    margin = 0.dp,
                )
                end.linkTo(
                    oldPriceText.end,
                    margin = 0.dp,
                )
                // Without fillToConstraints the element would keep its own content size and only
                // be centred between the linked edges, so it would no longer match the text's
                // bounds.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
        }
    }
}
