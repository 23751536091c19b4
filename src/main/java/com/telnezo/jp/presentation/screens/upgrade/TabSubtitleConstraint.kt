/*
 * Places an element 35dp below the parent's top edge and centers it horizontally, matching
 * SubtitleConstraint exactly.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

internal object TabSubtitleConstraint : (ConstrainScope) -> Unit {
  override fun invoke(constraint: ConstrainScope) {
    constraint.apply {
      top.linkTo(parent.top, margin = 35.dp)
      centerHorizontallyTo(parent)
    }
  }
}
