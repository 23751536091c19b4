/*
 * Chooses login dimensions by screen size and provides them through a static composition local.
 * LoginTheme picks a Dimensions set from the current configuration and passes it to ProvideDimens,
 * which installs it for its content. The dimens properties and getDimens read it back through
 * LoginTheme.dimens. Outside any provider, reads fall back to smallDimensions.
 */
@file:JvmName("LoginThemeKt")

package com.telnezo.jp.presentation.screens.login

import android.content.res.Configuration
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Because it is static, changing the provided value recomposes the whole provided subtree instead
 * of tracking individual readers.
 */
internal val LocalLoginDimens = staticCompositionLocalOf { smallDimensions }

@Composable
fun LoginTheme(
    content: @Composable () -> Unit
) {

    val configuration = LocalConfiguration.current
    // Width is checked first, so any screen 720dp wide or narrower gets smallDimensions even in
    // landscape. For example, a 1280dp landscape screen gets tablet_landscape and an 800dp
    // portrait screen gets tablet_portrait.
    val dimen = when {
        configuration.screenWidthDp <= 720 -> {
            smallDimensions
        }
        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE -> {
            tablet_landscape
        }
        else -> {
            tablet_portrait
        }
    }

    ProvideDimens(
        dimensions = dimen,
        content = content
    )

}

@Suppress("UnusedReceiverParameter")
val MaterialTheme.dimens: Dimensions
    @Composable
    get() = LoginTheme.dimens

@Composable
fun ProvideDimens(
    dimensions: Dimensions,
    content: @Composable () -> Unit
) {
    // remember has no keys, so it keeps the set from this call's first composition. A different
    // dimensions argument is ignored while the call stays composed.
    val dimensionSet = remember { dimensions }
    CompositionLocalProvider(LocalLoginDimens provides dimensionSet, content = content)
}

val smallDimensions = Dimensions(
    isTablet = false,
    button_height = 48.dp,
    layout_top_padding = 48.dp,
    layout_horizontal_padding = 24.dp,
    top_info_font_size = 14.sp,
    btn_font_size = 16.sp,
    btn_padding = 12.dp,
    top_info_padding = 19.dp,
    divider_padding_top = 24.dp,
    divider_padding_bottom = 24.dp,
    terms_font_size = 11.sp,
    link_font_size = 14.sp,
    step_indicator_size = 20.dp,
    indicator_font_size = 12.sp,
    radio_btn_size = 20.dp,
    show_hide_font_size = 12.sp
)

/**
 * The two tablet sets differ only in horizontal padding: 176dp in portrait and 150dp in landscape.
 */
val tablet_portrait = Dimensions(
    isTablet = true,
    button_height = 56.dp,
    layout_top_padding = 48.dp,
    layout_horizontal_padding = 176.dp,
    top_info_font_size = 18.sp,
    btn_font_size = 18.sp,
    btn_padding = 12.dp,
    top_info_padding = 19.dp,
    divider_padding_top = 24.dp,
    divider_padding_bottom = 24.dp,
    terms_font_size = 11.sp,
    link_font_size = 16.sp,
    step_indicator_size = 20.dp,
    indicator_font_size = 12.sp,
    radio_btn_size = 20.dp,
    show_hide_font_size = 12.sp
)

val tablet_landscape = Dimensions(
    isTablet = true,
    button_height = 56.dp,
    layout_top_padding = 48.dp,
    layout_horizontal_padding = 150.dp,
    top_info_font_size = 18.sp,
    btn_font_size = 18.sp,
    btn_padding = 12.dp,
    top_info_padding = 19.dp,
    divider_padding_top = 24.dp,
    divider_padding_bottom = 24.dp,
    terms_font_size = 11.sp,
    link_font_size = 16.sp,
    step_indicator_size = 20.dp,
    indicator_font_size = 12.sp,
    radio_btn_size = 20.dp,
    show_hide_font_size = 12.sp
)

/** The login dimensions in effect, read from composable code. */
val dimens: Dimensions
    /**
     * JvmName keeps this getter's JVM name apart from the getDimens function declared below, which
     * would otherwise also compile to getDimens.
     */
    @Composable
    @JvmName("currentDimens")
    get() = LoginTheme.dimens

@Composable
fun getDimens(): Dimensions = LoginTheme.dimens
