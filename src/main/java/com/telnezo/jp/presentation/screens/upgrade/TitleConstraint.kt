/*
 * Places an element 15dp below the bottom of the given title reference and centers it horizontally
 * in the parent. The element therefore moves whenever title moves.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class TitleConstraint(
  private val title: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(constraint: ConstrainScope) {
    constraint.apply {
      top.linkTo(title.bottom, margin = 15.dp)
      centerHorizontallyTo(parent)
    }
  }
}
