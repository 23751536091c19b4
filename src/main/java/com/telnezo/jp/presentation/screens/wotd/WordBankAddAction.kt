/*
 * A no-argument callback that passes true to the add callback and then closes the menu by passing
 * false.
 */
package com.telnezo.jp.presentation.screens.wotd

internal class WordBankAddAction(
	private val onWordBankAdd: (Boolean) -> Unit,
	private val onMenuStateChanged: (Boolean) -> Unit
) : () -> Unit {
	override fun invoke() {
		onWordBankAdd(true)
		onMenuStateChanged(false)
	}
}
