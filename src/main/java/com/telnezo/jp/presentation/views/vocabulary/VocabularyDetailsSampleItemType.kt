/*
 * Kinds of sample line, each mapped to its own font and color by VocabularyDetailsItem.
 */
package com.telnezo.jp.presentation.views.vocabulary

enum class VocabularyDetailsSampleItemType {
    DEFAULT,
    ROMANIZED,
    TRANSLATED,
}
