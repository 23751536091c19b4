/*
 * Holds one swipe action's color, drawable icon and callback; defaults are an unspecified color,
 * icon -1 and a no-op callback.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class VocabularyListItemSwipeAction(
    val backgroundColor: Color = Color.Unspecified,
    @DrawableRes val iconResource: Int = -1,
    val action: (Int) -> Unit = {},
    val shouldCollapse: Boolean = false,
)
