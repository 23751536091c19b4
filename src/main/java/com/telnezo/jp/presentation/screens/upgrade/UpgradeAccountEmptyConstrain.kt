/*
 * No-op constraint lambda that leaves its element with no constraints at all.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.constraintlayout.compose.ConstrainScope

object UpgradeAccountEmptyConstrain : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
    }
}
