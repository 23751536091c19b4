/*
 * No-op action with the same empty behavior as VocabularyToolbarIgnoreAction.
 */
package com.telnezo.jp.presentation.views.vocabulary

internal object VocabularyToolbarIgnoreActionAlt : () -> Unit {
    override fun invoke() {}
}
