/*
 * Click action that passes the delete-labels popup type to the supplied setShowDialog callback
 * when invoked.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import com.telnezo.jp.presentation.screens.wordbank.WBPopupType

class SelectedPanelDeleteLabelsAction(
    private val setShowDialog: (WBPopupType) -> Unit
) : () -> Unit {
    override fun invoke() {
        setShowDialog(WBPopupType.MODE_DELETE_LABELS)
    }
}
