/*
 * A label callback that does nothing, for places that need a (WBLabel) -> Unit.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import com.telnezo.jp.domain.models.wordbank.WBLabel

internal object WordBankWordDetailsLabelIgnore : (WBLabel) -> Unit {
    override fun invoke(p1: WBLabel) = Unit
}
