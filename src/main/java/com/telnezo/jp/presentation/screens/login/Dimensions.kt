/*
 * Holds one set of login-screen sizes: a tablet flag plus paddings, heights and font sizes as Dp
 * and TextUnit values.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Every field is a read-only val, so a different layout needs a new instance.
 */
class Dimensions(
    val isTablet: Boolean,
    val button_height: Dp,
    val layout_top_padding: Dp,
    val layout_horizontal_padding: Dp,

    val top_info_font_size: TextUnit,
    val btn_font_size: TextUnit,
    val btn_padding: Dp,
    val top_info_padding: Dp,
    val divider_padding_top: Dp,
    val divider_padding_bottom: Dp,
    val terms_font_size: TextUnit,
    val link_font_size: TextUnit,

    val step_indicator_size: Dp,
    val indicator_font_size: TextUnit,
    val radio_btn_size: Dp,

    val show_hide_font_size: TextUnit
)
