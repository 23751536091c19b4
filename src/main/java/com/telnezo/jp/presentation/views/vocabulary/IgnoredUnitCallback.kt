/*
 * A stateless callback that takes no arguments and does nothing when called.
 */
package com.telnezo.jp.presentation.views.vocabulary

private object IgnoredUnitCallback : () -> Unit {
	override fun invoke() {
		// noop
	}
}
