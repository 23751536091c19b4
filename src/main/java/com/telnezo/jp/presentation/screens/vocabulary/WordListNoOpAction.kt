/*
 * A parameterless callback that does nothing, shared as one stateless object.
 */
package com.telnezo.jp.presentation.screens.vocabulary

object WordListNoOpAction : () -> Unit {
    override fun invoke() { }
}
