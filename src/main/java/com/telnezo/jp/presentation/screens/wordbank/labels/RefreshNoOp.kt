/*
 * A callable that does nothing; invoking it only returns Unit.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

internal object RefreshNoOp : () -> Unit {
    override fun invoke() = Unit
}
