/*
 * Adapts a two-argument dialog callback to a one-argument form by always passing 0 as the index.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import com.telnezo.jp.presentation.screens.wordbank.WBPopupType

internal class PopupTypeClickHandler(
    private val setShowDialog: (WBPopupType, Int) -> Unit
) : Function1<WBPopupType, Unit> {
    override fun invoke(it: WBPopupType) {
        setShowDialog(it, 0)
    }
}
