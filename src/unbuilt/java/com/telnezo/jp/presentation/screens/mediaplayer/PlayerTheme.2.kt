package com.telnezo.jp.presentation.screens.mediaplayer

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.sp

/**
 * Static local: changing the provided value recomposes everything below it. Without a PlayerTheme
 * ancestor, readers get smallDimensions.
 */
val LocalPlayerDimens = staticCompositionLocalOf { smallDimensions }

val smallDimensions = Dimensions(
    top_padding = 20f,
    top_image_size = 138,
    button_size = 63f,
    button_size_big = 48f,
    smallDimensions_font_size = 10.sp,
    love_font_size = 12.sp,
    name_font_size = 21.sp,
    author_font_size = 12.sp,
    time_font_size = 12.sp,
    name_padding = 23,
    buttons_description_size = 10.sp,
    buttons_top_padding = 75,
    lyrics_top = 38,
    lyrics_padding = 15,
    lyrics_bottom_padding = 6f,
    list_button_padding = 48f,
    repeat_button_padding = 25f,
    background_button_padding = 20f,
    lyrics_external_padding = 44f,
    progress_padding = 40f,
)
/**
 * The two tablet sets differ only in top_image_size: 155 here, 230 in portrait.
 */
val tablet_landscape = Dimensions(
    top_padding = 25f,
    top_image_size = 155,
    button_size = 63f,
    button_size_big = 48f,
    smallDimensions_font_size = 12.sp,
    love_font_size = 14.sp,
    name_font_size = 26.sp,
    author_font_size = 14.sp,
    time_font_size = 14.sp,
    name_padding = 28,
    buttons_description_size = 12.sp,
    buttons_top_padding = 93,
    lyrics_top = 46,
    lyrics_padding = 22,
    lyrics_bottom_padding = 6f,
    list_button_padding = 48f,
    repeat_button_padding = 25f,
    background_button_padding = 20f,
    lyrics_external_padding = 44f,
    progress_padding = 40f,
)
val tablet_portrait = Dimensions(
    top_padding = 25f,
    top_image_size = 230,
    button_size = 63f,
    button_size_big = 48f,
    smallDimensions_font_size = 12.sp,
    love_font_size = 14.sp,
    name_font_size = 26.sp,
    author_font_size = 14.sp,
    time_font_size = 14.sp,
    name_padding = 28,
    buttons_description_size = 12.sp,
    buttons_top_padding = 93,
    lyrics_top = 46,
    lyrics_padding = 22,
    lyrics_bottom_padding = 6f,
    list_button_padding = 48f,
    repeat_button_padding = 25f,
    background_button_padding = 20f,
    lyrics_external_padding = 44f,
    progress_padding = 40f,
)
/**
 * Only readable inside composition; JvmName fixes the JVM getter name.
 */
val dimens: Dimensions
    @Composable
    @JvmName("getDimens")
    get() = PlayerTheme.dimens
@Composable
fun PlayerTheme(
    content: @Composable () -> Unit,
) {
    val configuration = LocalConfiguration.current
    ProvideDimens(
        when {
            // Width is checked first, so any screen up to 720dp uses smallDimensions whatever its
            // orientation. For example, a 600dp screen in landscape still gets the small set.
            configuration.screenWidthDp <= 720-> smallDimensions
            configuration.orientation == Configuration.ORIENTATION_LANDSCAPE->
                tablet_landscape
            else -> tablet_portrait
        },
        content
    )
}
@Composable
fun ProvideDimens(
    dimensions: Dimensions,
    content: @Composable () -> Unit
) {
    // remember has no key, so the first set is kept for as long as this call stays in composition.
    // A different dimensions argument passed later is ignored.
    val dimensionSet = remember { dimensions }
    CompositionLocalProvider(LocalPlayerDimens provides dimensionSet, content = content)
}
