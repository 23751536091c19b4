/*
 * No-op action for a slot that needs a handler but should do nothing.
 */
package com.telnezo.jp.presentation.views.vocabulary

internal object VocabularyToolbarIgnoreAction : () -> Unit {
    override fun invoke() {}
}
