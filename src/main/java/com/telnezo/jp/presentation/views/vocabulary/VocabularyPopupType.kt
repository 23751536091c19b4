/*
 * Enumerates the vocabulary popup modes as four constants carrying no extra data.
 */
package com.telnezo.jp.presentation.views.vocabulary

enum class VocabularyPopupType {
    MODE_NONE,
    MODE_LABEL,
    MODE_LABEL_EDIT,
    MODE_LABEL_DELETE
}
