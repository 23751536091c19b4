/*
 * On each invoke, passes WBPopupType.MODE_ADD to the stored setShowDialog callback and touches no
 * other state.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import com.telnezo.jp.presentation.screens.wordbank.WBPopupType

internal class SelectedPanelClickAction1(
    private val setShowDialog: (WBPopupType) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        setShowDialog(WBPopupType.MODE_ADD)
    }
}
