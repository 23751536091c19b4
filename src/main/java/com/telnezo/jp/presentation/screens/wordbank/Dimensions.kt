/*
 * Holds the word-bank screen's sizes, grouped by the widget that uses them, with Dp for spacing
 * and TextUnit for text; getDimens hands composables the shared dimens value.
 */
package com.telnezo.jp.presentation.screens.wordbank

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

class Dimensions(

    //WBTopMenu
    val header_back_icon_vert_padding         :Dp,
    val header_back_icon_horiz_padding        :Dp,
    val header_icon_size                      :Dp,
    val header_font_size                      :TextUnit,

    val header_back_icon_margin_left          :Dp,
    val header_new_label_icn_margin_right     :Dp,
    val header_new_label_icn_padding          :Dp,
    val header_height                         :Dp,
    val header_margin_bottom                  :Dp,

    //LabelsList
    val label_height                          :Dp,
    val label_font_size                       :TextUnit,
    val label_number_font_size                :TextUnit,

    //ImgCreateLabel widget
    val img_create_label_widget_text_size     :TextUnit,
    val img_create_label_widget_height        :Dp
)

/**
 * ReadOnlyComposable fits here because the function only reads dimens and emits nothing, so
 * Compose need not create a group for the call.
 */
@Composable
@ReadOnlyComposable
fun getDimens(): Dimensions = dimens
