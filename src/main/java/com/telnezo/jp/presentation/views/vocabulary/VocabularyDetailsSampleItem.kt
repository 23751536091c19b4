package com.telnezo.jp.presentation.views.vocabulary

/**
 * One sample line. The flags mark which rendering of the sentence it holds.
 */
interface VocabularyDetailsSampleItem {
    val sampleType: VocabularyDetailsSampleItemType
    val sampleText: String
    val audioUrl: String
    val isAlternateText: Boolean
    val isRomanized: Boolean
    val isTranslated: Boolean
}
