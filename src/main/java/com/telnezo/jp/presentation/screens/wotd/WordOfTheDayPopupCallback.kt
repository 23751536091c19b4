/*
 * Stores the given popup type in shared state, so any code that reads that state sees which popup
 * to show.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.runtime.MutableState

private class WordOfTheDayPopupCallback(
	private val showWOTDDialog: MutableState<WOTDPopupType?>
) : (WOTDPopupType) -> Unit {
	override fun invoke(type: WOTDPopupType) {
		showWOTDDialog.value = type
	}
}
