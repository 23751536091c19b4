/*
 * A singleton no-argument callback that does nothing when invoked.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

internal object WordBankWordDetailsNoOp : () -> Unit { override fun invoke() = Unit }
