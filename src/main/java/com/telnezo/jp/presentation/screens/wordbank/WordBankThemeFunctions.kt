/*
 * Picks the word bank dimension set by screen size and hands it down through a composition local.
 * WordBankTheme must wrap the content that reads it; outside it, the local's default, the phone
 * set, applies.
 */
package com.telnezo.jp.presentation.screens.wordbank

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A static local: when the provided set changes, the whole content recomposes, not only the
 * readers.
 */
internal val LocalWordBankDimens = staticCompositionLocalOf { phoneDimensions }

/**
 * Provides the word bank dimensions: the tablet set from a smallest width of 600dp.
 */
@Composable
fun WordBankTheme(content: @Composable () -> Unit) {
    // smallestScreenWidthDp is the smaller screen side and does not change on rotation. A 600dp
    // device gets the tablet set (for example 64dp label rows instead of 56dp) in both
    // orientations, while a 599dp device gets the phone set.
    val dimensions = if (LocalConfiguration.current.smallestScreenWidthDp >= 600) tabletDimensions else phoneDimensions
    CompositionLocalProvider(LocalWordBankDimens provides dimensions, content = content)
}

val dimens: Dimensions
    @Composable
    @ReadOnlyComposable
    get() = WordBankTheme.dimens

val phoneDimensions = Dimensions(
    header_back_icon_vert_padding = 4.dp,
    header_back_icon_horiz_padding = 4.dp,
    header_icon_size = 32.dp,
    header_font_size = 20.sp,
    header_back_icon_margin_left = 8.dp,
    header_new_label_icn_margin_right = 12.dp,
    header_new_label_icn_padding = 4.dp,
    header_height = 56.dp,
    header_margin_bottom = 12.dp,
    label_height = 56.dp,
    label_font_size = 16.sp,
    label_number_font_size = 14.sp,
    img_create_label_widget_text_size = 16.sp,
    img_create_label_widget_height = 160.dp
)

/**
 * Every value here is larger than its phone counterpart, for example a 72dp header against 56dp
 * and 18sp label text against 16sp.
 */
val tabletDimensions = Dimensions(
    header_back_icon_vert_padding = 6.dp,
    header_back_icon_horiz_padding = 6.dp,
    header_icon_size = 40.dp,
    header_font_size = 24.sp,
    header_back_icon_margin_left = 16.dp,
    header_new_label_icn_margin_right = 20.dp,
    header_new_label_icn_padding = 6.dp,
    header_height = 72.dp,
    header_margin_bottom = 14.dp,
    label_height = 64.dp,
    label_font_size = 18.sp,
    label_number_font_size = 16.sp,
    img_create_label_widget_text_size = 18.sp,
    img_create_label_widget_height = 200.dp
)
