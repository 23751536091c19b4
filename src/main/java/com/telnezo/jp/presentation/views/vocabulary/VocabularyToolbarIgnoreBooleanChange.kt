/*
 * No-op Boolean callback like VocabularyToolbarIgnoreBoolean; the value is dropped.
 */
package com.telnezo.jp.presentation.views.vocabulary

internal object VocabularyToolbarIgnoreBooleanChange : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
