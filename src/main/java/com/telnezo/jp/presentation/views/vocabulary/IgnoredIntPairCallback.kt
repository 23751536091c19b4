/*
 * A stateless two-int callback that does nothing when called.
 */
package com.telnezo.jp.presentation.views.vocabulary

private object IgnoredIntPairCallback : (Int, Int) -> Unit {
	override fun invoke(previous: Int, current: Int) {
		// noop
	}
}
