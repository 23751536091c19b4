/*
 * A predicate that accepts every modal bottom sheet value except HalfExpanded, for which it
 * returns false.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.material.ModalBottomSheetValue

object RejectHalfExpandedSheetValue : Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        return it != ModalBottomSheetValue.HalfExpanded
    }
}
