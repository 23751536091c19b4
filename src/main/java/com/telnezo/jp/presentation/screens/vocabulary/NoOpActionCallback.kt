/*
 * Accepts an action lambda and ignores it, so that action never runs.
 */
package com.telnezo.jp.presentation.screens.vocabulary

object NoOpActionCallback : (() -> Unit) -> Unit {
    override fun invoke(action: () -> Unit) { }
}
