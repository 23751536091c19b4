/*
 * Adapts a label-press lambda into a (WBLabel) -> Unit and passes each pressed label straight
 * through to onLabelPress.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import com.telnezo.jp.domain.models.wordbank.WBLabel

internal class WordBankWordDetailsLabelPress(private val onLabelPress: (WBLabel) -> Unit) : (WBLabel) -> Unit {
    override fun invoke(p1: WBLabel) {
        onLabelPress(p1)
    }
}
