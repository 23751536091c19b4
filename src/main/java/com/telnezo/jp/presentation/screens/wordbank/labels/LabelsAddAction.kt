/*
 * Requests the popup in MODE_ADD through the given callback, passing 0 as its Int argument.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import com.telnezo.jp.presentation.screens.wordbank.WBPopupType

class LabelsAddAction(
    private val setShowDialog: (WBPopupType, Int) -> Unit
) {

    operator fun invoke() {
        setShowDialog(WBPopupType.MODE_ADD, 0)
    }

}
