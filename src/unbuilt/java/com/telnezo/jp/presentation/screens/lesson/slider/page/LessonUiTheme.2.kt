package com.telnezo.jp.presentation.screens.lesson.slider.page

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.sp

/**
 * Falls back to the small set when no provider is in scope. A static local recomposes everything
 * under the provider when its value changes.
 */
internal val localLessonUIDimens: ProvidableCompositionLocal<Dimensions> = staticCompositionLocalOf {
    smallDimensions
}

// Base dimensions for small devices
val smallDimensions = Dimensions(
    sideIconSize = 47f,
    maxWidth = 320f,
    lessonTextSize = 20f,
    widgetTopPadding = 17f,
    widgetNumberTextSize = 16f,
    printTextSizePortrait = 14f,
    printTextSizeLandscape = 13f,
    sideIconPadding = 8f,
    handwritingHorizontalPadding = 10f,
    mainTitleTextSize = 26.sp,
    mainSubtitleTextSize = 18.sp,
    titleTextSize = 16.sp,
    widgetTextSize = 14.sp,
    translationTextSize = 13.sp,
    backgroundTextMarginTop = 12.sp,
    textSizeTitle = 11.sp
)
val tablet_landscape = Dimensions(
    sideIconSize = 47f,
    maxWidth = 646f,
    lessonTextSize = 20f,
    widgetTopPadding = 17f,
    widgetNumberTextSize = 16f,
    printTextSizePortrait = 14f,
    printTextSizeLandscape = 13f,
    sideIconPadding = 8f,
    handwritingHorizontalPadding = 16f,
    mainTitleTextSize = 26.sp,
    mainSubtitleTextSize = 18.sp,
    titleTextSize = 16.sp,
    widgetTextSize = 14.sp,
    translationTextSize = 13.sp,
    backgroundTextMarginTop = 12.sp,
    textSizeTitle = 11.sp
)

val tablet_portrait = Dimensions(
    sideIconSize = 47f,
    maxWidth = 477f,
    lessonTextSize = 20f,
    widgetTopPadding = 17f,
    widgetNumberTextSize = 16f,
    printTextSizePortrait = 14f,
    printTextSizeLandscape = 13f,
    sideIconPadding = 8f,
    handwritingHorizontalPadding = 22f,
    mainTitleTextSize = 26.sp,
    mainSubtitleTextSize = 18.sp,
    titleTextSize = 16.sp,
    widgetTextSize = 14.sp,
    translationTextSize = 13.sp,
    backgroundTextMarginTop = 12.sp,
    textSizeTitle = 11.sp
)

@Composable
fun LessonUiTheme(content: @Composable () -> Unit) {
    val configuration = LocalConfiguration.current
    ProvideDimens(
        if (configuration.screenWidthDp <= 720) {
            smallDimensions
        } else {
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                tablet_landscape
            } else {
                tablet_portrait
            }
        },
        content
    )
}

@Composable
fun ProvideDimens(dimensions: Dimensions, content: @Composable () -> Unit) {
    // With no keys, the set captured on first composition is kept, and later arguments are ignored
    // while this call stays in composition.
    val dimensionSet = remember { dimensions }
    CompositionLocalProvider(localLessonUIDimens provides dimensionSet, content = content)
}

/**
 * Readable only from composable code.
 */
val dimens: Dimensions
    @Composable
    get() = LessonUITheme.dimens
