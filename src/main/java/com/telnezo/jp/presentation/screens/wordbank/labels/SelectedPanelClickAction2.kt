/*
 * Invoking it hands WBPopupType.MODE_ADD to setShowDialog, the same call that
 * SelectedPanelClickAction1 makes.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import com.telnezo.jp.presentation.screens.wordbank.WBPopupType

internal class SelectedPanelClickAction2(
    private val setShowDialog: (WBPopupType) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        setShowDialog(WBPopupType.MODE_ADD)
    }
}
