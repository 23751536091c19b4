/*
 * A no-argument callback that does nothing when it is invoked.
 */
package com.telnezo.jp.presentation.screens.wotd

internal object WordActionsNoOpAction : () -> Unit {
	override fun invoke() = Unit
}
