/*
 * Constrains an element vertically between a point 80dp below the parent's top and the parent's
 * bottom. No horizontal link is set.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

internal object TopConstraint : (ConstrainScope) -> Unit {
  override fun invoke(constraint: ConstrainScope) {
    constraint.apply {
      bottom.linkTo(parent.bottom, margin = 0.dp)
      top.linkTo(parent.top, margin = 80.dp)
    }
  }
}
