/*
 * Accepts the pressed WBLabel, reports the menu closed with false, then passes that same label to
 * the press callback.
 */
package com.telnezo.jp.presentation.screens.wotd

import com.telnezo.jp.domain.models.wordbank.WBLabel
import kotlin.jvm.functions.Function1

private class LabelPressMenuAction(
    private val onMenuStateChanged: (Boolean) -> Unit,
    private val onLabelPress: (WBLabel) -> Unit,
) : Function1<WBLabel, Unit> {
    override fun invoke(label: WBLabel) {
        onMenuStateChanged(false)
        onLabelPress(label)
    }
}
