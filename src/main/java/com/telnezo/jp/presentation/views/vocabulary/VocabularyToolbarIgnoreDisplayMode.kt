/*
 * No-op display-mode callback; the chosen mode is discarded without effect.
 */
package com.telnezo.jp.presentation.views.vocabulary

internal object VocabularyToolbarIgnoreDisplayMode : (VocabularyDisplayMode) -> Unit {
    override fun invoke(mode: VocabularyDisplayMode) {}
}
