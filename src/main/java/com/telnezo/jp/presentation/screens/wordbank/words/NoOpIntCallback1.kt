/*
 * Int callback that accepts any value and does nothing with it.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

internal object NoOpIntCallback1 : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
