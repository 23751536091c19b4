/*
 * No-op Boolean callback; the received value is discarded and nothing changes.
 */
package com.telnezo.jp.presentation.views.vocabulary

internal object VocabularyToolbarIgnoreBoolean : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
