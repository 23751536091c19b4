/*
 * Callback taking a WBLabel that ignores it and returns Unit.
 */
package com.telnezo.jp.presentation.screens.wotd

import com.telnezo.jp.domain.models.wordbank.WBLabel

internal object WordOfTheDayDetailsLabelClick : (WBLabel) -> Unit {
  override fun invoke(label: WBLabel) = Unit
}
