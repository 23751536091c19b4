/*
 * Places an element 13dp below the bottom of the given tabBar reference and centers it
 * horizontally in the parent. The element therefore moves with tabBar.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class TabBarConstraint(
  private val tabBar: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(constraint: ConstrainScope) {
    constraint.apply {
      top.linkTo(tabBar.bottom, margin = 13.dp)
      centerHorizontallyTo(parent)
    }
  }
}
