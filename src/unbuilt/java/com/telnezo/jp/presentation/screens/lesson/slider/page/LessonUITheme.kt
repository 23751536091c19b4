package com.telnezo.jp.presentation.screens.lesson.slider.page

import androidx.compose.runtime.Composable

object LessonUITheme {
    val dimens: Dimensions
        /**
         * Readable only during composition; returns the nearest value provided for
         * localLessonUIDimens.
         */
        @Composable get() = localLessonUIDimens.current
}
