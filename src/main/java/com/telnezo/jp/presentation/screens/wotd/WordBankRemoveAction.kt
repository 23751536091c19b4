/*
 * Calls the remove callback and then closes the menu by passing false to the state callback.
 */
package com.telnezo.jp.presentation.screens.wotd

internal class WordBankRemoveAction(
	private val onWordBankRemove: () -> Unit,
	private val onMenuStateChanged: (Boolean) -> Unit
) : () -> Unit {
	override fun invoke() {
		onWordBankRemove()
		onMenuStateChanged(false)
	}
}
