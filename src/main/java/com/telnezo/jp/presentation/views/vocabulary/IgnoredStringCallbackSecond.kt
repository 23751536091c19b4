/*
 * Another stateless string callback with the same do-nothing behaviour as IgnoredStringCallback.
 */
package com.telnezo.jp.presentation.views.vocabulary

private object IgnoredStringCallbackSecond : (String) -> Unit {
	override fun invoke(it: String) {
		// noop
	}
}
