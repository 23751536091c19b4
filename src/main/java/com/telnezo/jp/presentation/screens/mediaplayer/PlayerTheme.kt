/*
 * Chooses one of three fixed Dimensions sets from the screen configuration and passes it to player
 * composables through a composition local. PlayerTheme picks the set, ProvideDimens installs it in
 * LocalPlayerDimens, and both PlayerTheme.dimens and the top-level dimens read it back during
 * composition. Code composed outside PlayerTheme gets the local's default, smallDimensions.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object PlayerTheme {
    val dimens: Dimensions
        @Composable
        get() = LocalPlayerDimens.current
}

/**
 * The lambda supplies the value read when no provider is present. Because the local is static,
 * providing a different value recomposes the whole content block instead of only the readers.
 */
val LocalPlayerDimens = staticCompositionLocalOf { smallDimensions }

/**
 * This set is used for any screen 720dp wide or narrower, in either orientation.
 */
val smallDimensions = Dimensions(
    horizontal_padding = 20.dp,
    audio_icon_size = 138.dp,
    no_image_icon_width = 63.dp,
    no_image_icon_height = 48.dp,
    path_name_font_size = 12.sp,
    hide_font_size = 10.sp,
    lesson_name_font_size = 21.sp,
    goto_lesson_font_size = 12.sp,
    media_name_font_size = 12.sp,
    media_name_height = 23.dp,
    time_font_size = 12.sp,
    full_player_play_size = 63.dp,
    full_player_rewind_size = 48.dp,
    bottom_padding = 40.dp,
    miniplayer_buttons_padding = 6.dp,
    miniplayer_height = 64.dp,
    miniplayer_show_width = 44.dp,
    miniplayer_show_height = 25.dp,
    miniplayer_play_size = 48.dp,
    miniplayer_back15_size = 44.dp
)
/**
 * The two tablet sets differ only in audio_icon_size: 155 here, 230 in portrait.
 */
val tablet_landscape = Dimensions(
    horizontal_padding = 25.dp,
    audio_icon_size = 155.dp,
    no_image_icon_width = 63.dp,
    no_image_icon_height = 48.dp,
    path_name_font_size = 14.sp,
    hide_font_size = 12.sp,
    lesson_name_font_size = 26.sp,
    goto_lesson_font_size = 14.sp,
    media_name_font_size = 14.sp,
    media_name_height = 28.dp,
    time_font_size = 14.sp,
    full_player_play_size = 63.dp,
    full_player_rewind_size = 48.dp,
    bottom_padding = 40.dp,
    miniplayer_buttons_padding = 6.dp,
    miniplayer_height = 64.dp,
    miniplayer_show_width = 44.dp,
    miniplayer_show_height = 25.dp,
    miniplayer_play_size = 48.dp,
    miniplayer_back15_size = 44.dp
)
val tablet_portrait = Dimensions(
    horizontal_padding = 25.dp,
    audio_icon_size = 230.dp,
    no_image_icon_width = 63.dp,
    no_image_icon_height = 48.dp,
    path_name_font_size = 14.sp,
    hide_font_size = 12.sp,
    lesson_name_font_size = 26.sp,
    goto_lesson_font_size = 14.sp,
    media_name_font_size = 14.sp,
    media_name_height = 28.dp,
    time_font_size = 14.sp,
    full_player_play_size = 63.dp,
    full_player_rewind_size = 48.dp,
    bottom_padding = 40.dp,
    miniplayer_buttons_padding = 6.dp,
    miniplayer_height = 64.dp,
    miniplayer_show_width = 44.dp,
    miniplayer_show_height = 25.dp,
    miniplayer_play_size = 48.dp,
    miniplayer_back15_size = 44.dp
)
/**
 * This top-level accessor lets the controls write `dimens` without qualification. Like the object
 * property it wraps, it can only be read from composable code.
 */
val dimens: Dimensions
    @Composable
    @JvmName("getDimens")
    get() = PlayerTheme.dimens
@Composable
fun PlayerTheme(
    content: @Composable () -> Unit,
) {
    // LocalConfiguration changes on rotation or resize, which recomposes this function and runs
    // the selection again.
    val configuration = LocalConfiguration.current
    ProvideDimens(
        when {
            // Width is tested before orientation. For example, a 700dp-wide landscape screen gets
            // smallDimensions, a 960dp landscape screen gets tablet_landscape, and an 800dp
            // portrait screen gets tablet_portrait.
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
    val dimensionSet = remember { dimensions }
    // Every composable inside content that reads LocalPlayerDimens, directly or through dimens,
    // sees dimensionSet.
    CompositionLocalProvider(LocalPlayerDimens provides dimensionSet, content = content)
}
