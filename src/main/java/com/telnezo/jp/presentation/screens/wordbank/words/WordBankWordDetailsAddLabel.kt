/*
 * Wraps a no-argument callback so that invoking this object runs onAddLabel.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

internal class WordBankWordDetailsAddLabel(private val onAddLabel: () -> Unit) : () -> Unit {
    override fun invoke() {
        onAddLabel()
    }
}
