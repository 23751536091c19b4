/*
 * Maps a fixed set of color keys to Compose colors, resolving some to constants and others through
 * properties read from the current MaterialTheme colors, so the lookup must run during
 * composition.
 */
package com.telnezo.jp.common_views.compose_colors

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

enum class ConvertableColor {
    TRANSPARENT,
    BLACK,
    LESSON_BUTTON_BACKGROUND_COLOR,
    LESSON_BUTTON_BORDER_COLOR,
    LESSON_BUTTON_TEXT_COLOR,
    LESSON_BUTTON_COMPLETED_TEXT_COLOR,
    LESSON_BUTTON_DOWNLOAD_DOWNLOADING;

    companion object {
        /**
         * The when covers every constant, so a new enum value will not compile until it gets a
         * color here.
         */
        @Composable
        fun ConvertableColor.getComposableColor(): Color = when (this) {
            TRANSPARENT -> Color.Transparent
            BLACK -> Color.Black
            LESSON_BUTTON_BACKGROUND_COLOR -> MaterialTheme.colors.lessonButtonBackgroundColor
            LESSON_BUTTON_BORDER_COLOR -> MaterialTheme.colors.lessonButtonBorderColor
            LESSON_BUTTON_TEXT_COLOR -> MaterialTheme.colors.primaryTextColor
            LESSON_BUTTON_COMPLETED_TEXT_COLOR -> MaterialTheme.colors.lessonButtonCompletedTextColor
            LESSON_BUTTON_DOWNLOAD_DOWNLOADING -> Color.Gray
        }
    }
}
