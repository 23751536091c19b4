/*
 * Wraps a no-argument press callback in a class that forwards each call unchanged.
 */
package com.telnezo.jp.presentation.views.vocabulary

internal class PressInvoker(
    private val onPress: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onPress()
    }
}
