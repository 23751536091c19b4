/*
 * Another int callback whose invoke ignores its argument and returns Unit.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

internal object NoOpIntCallback2 : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
