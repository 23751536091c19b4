/*
 * Passes false to the add callback and then closes the menu by passing false to the state
 * callback.
 */
package com.telnezo.jp.presentation.screens.wotd

internal class WordBankAddCancelAction(
	private val onWordBankAdd: (Boolean) -> Unit,
	private val onMenuStateChanged: (Boolean) -> Unit
) : () -> Unit {
	override fun invoke() {
		onWordBankAdd(false)
		onMenuStateChanged(false)
	}
}
