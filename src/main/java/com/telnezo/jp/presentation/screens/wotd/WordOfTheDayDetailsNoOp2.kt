/*
 * Argument-less callback whose invocation has no effect and returns Unit.
 */
package com.telnezo.jp.presentation.screens.wotd

internal object WordOfTheDayDetailsNoOp2 : () -> Unit {
  override fun invoke() {}
}
