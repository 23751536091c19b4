/*
 * Holds one panel row's icon resource, label text and tap callback.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.annotation.DrawableRes

data class VocabularyFloatingPanelItem(
    @DrawableRes val iconResource: Int = -1,
    val text: String = "",
    val onClick: () -> Unit = {}
)
