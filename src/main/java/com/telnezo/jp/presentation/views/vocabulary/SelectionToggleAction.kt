/*
 * Click action that asks for the opposite selection: false when the checkbox is CHECKED, true for
 * any other state.
 */
package com.telnezo.jp.presentation.views.vocabulary

import com.telnezo.jp.common_views.compose_controls.CheckboxSelectionState

internal class SelectionToggleAction(private val onSelectionChange: (Boolean) -> Unit, private val selectionState: CheckboxSelectionState) : (() -> Unit) {
    override fun invoke() {
        onSelectionChange(selectionState != CheckboxSelectionState.CHECKED)
    }
}
