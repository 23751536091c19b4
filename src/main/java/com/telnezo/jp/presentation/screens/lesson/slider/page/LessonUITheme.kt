/*
 * Picks one of three fixed Dimensions sets from the screen width and orientation, and hands it to
 * composables through a static composition local. LessonUiTheme reads the current configuration,
 * chooses a set and passes it to ProvideDimens, which installs it for the content.
 * LessonUITheme.dimens and the top-level dimens then read that set back. A composable that reads
 * dimens outside any LessonUiTheme gets smallDimensions, which is the local's default.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object LessonUITheme {
    val dimens: Dimensions
        @Composable get() = localLessonUIDimens.current
}

/**
 * Being static, a change of the provided value recomposes the whole provided subtree, not only its
 * readers. The lambda supplies the value when no provider is above the reader.
 */
internal val localLessonUIDimens: ProvidableCompositionLocal<Dimensions> = staticCompositionLocalOf {
    smallDimensions
}

// Base dimensions for small devices
val smallDimensions = Dimensions(
    max_widthIn = 320.dp,
    padding_XXL = 24.dp,
    padding_XL = 17.dp,
    padding_L = 16.dp,
    padding_XXM = 12.dp,
    padding_XM = 10.dp,
    padding_XS = 4.dp,
    padding_S = 8.dp,
    extra_unit_composable_padding_top = 12.dp,
    font_size_XXL = 26.sp,
    font_size_XL = 18.sp,
    font_size_L = 16.sp,
    font_size_M = 14.sp,
    font_size_XXS = 11.sp,
    font_size_XS = 12.sp,
    font_size_S = 13.sp
)
/**
 * Both tablet sets match smallDimensions except in two fields: landscape uses max_widthIn 646dp
 * and padding_XM 16dp, while portrait uses 477dp and 22dp.
 */
val tablet_landscape = Dimensions(
    max_widthIn = 646.dp,
    padding_XXL = 24.dp,
    padding_XL = 17.dp,
    padding_L = 16.dp,
    padding_XXM = 12.dp,
    padding_XM = 16.dp,
    padding_XS = 4.dp,
    padding_S = 8.dp,
    extra_unit_composable_padding_top = 12.dp,
    font_size_XXL = 26.sp,
    font_size_XL = 18.sp,
    font_size_L = 16.sp,
    font_size_M = 14.sp,
    font_size_XXS = 11.sp,
    font_size_XS = 12.sp,
    font_size_S = 13.sp
)

val tablet_portrait = Dimensions(
    max_widthIn = 477.dp,
    padding_XXL = 24.dp,
    padding_XL = 17.dp,
    padding_L = 16.dp,
    padding_XXM = 12.dp,
    padding_XM = 22.dp,
    padding_XS = 4.dp,
    padding_S = 8.dp,
    extra_unit_composable_padding_top = 12.dp,
    font_size_XXL = 26.sp,
    font_size_XL = 18.sp,
    font_size_L = 16.sp,
    font_size_M = 14.sp,
    font_size_XXS = 11.sp,
    font_size_XS = 12.sp,
    font_size_S = 13.sp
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
    val dimensionSet = remember { dimensions }
    CompositionLocalProvider(localLessonUIDimens provides dimensionSet, content = content)
}

/**
 * Shorthand for LessonUITheme.dimens, so composables can read the current set without naming the
 * object.
 */
val dimens: Dimensions
    @Composable
    get() = LessonUITheme.dimens
