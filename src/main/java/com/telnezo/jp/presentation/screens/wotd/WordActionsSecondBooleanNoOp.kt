/*
 * Another (Boolean) -> Unit callback that ignores its argument and does nothing.
 */
package com.telnezo.jp.presentation.screens.wotd

internal object WordActionsSecondBooleanNoOp : (Boolean) -> Unit {
	override fun invoke(p1: Boolean) = Unit
}
