/*
 * A dismiss callback that does nothing when invoked and holds no state.
 */
package com.telnezo.jp.presentation.screens.vocabulary

object WordListDismissAction : () -> Unit {
    override fun invoke() { }
}
