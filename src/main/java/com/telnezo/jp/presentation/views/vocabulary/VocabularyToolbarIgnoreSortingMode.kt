/*
 * No-op sorting-mode callback; the chosen mode is discarded without effect.
 */
package com.telnezo.jp.presentation.views.vocabulary

internal object VocabularyToolbarIgnoreSortingMode : (VocabularySortingMode) -> Unit {
    override fun invoke(mode: VocabularySortingMode) {}
}
