/*
 * A no-argument callback that reports the menu as opened by passing true.
 */
package com.telnezo.jp.presentation.screens.wotd

internal class WordActionsOpenMenuAction(
	private val onMenuStateChanged: (Boolean) -> Unit
) : () -> Unit {
	override fun invoke() {
		onMenuStateChanged(true)
	}
}
