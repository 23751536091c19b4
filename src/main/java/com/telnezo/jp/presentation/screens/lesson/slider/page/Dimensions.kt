/*
 * Bundles a maximum width, padding steps and font sizes, as Compose Dp and TextUnit values, into
 * one object.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * A plain class, not a data class, so two instances compare by identity, not by their values.
 */
class Dimensions(
  val max_widthIn: Dp,
  val padding_XXL: Dp,
  val padding_XL: Dp,
  val padding_L: Dp,
  val padding_XXM: Dp,
  val padding_XM: Dp,
  val padding_XS: Dp,
  val padding_S: Dp,
  val extra_unit_composable_padding_top: Dp,
  val font_size_XXL: TextUnit,
  val font_size_XL: TextUnit,
  val font_size_L: TextUnit,
  val font_size_M: TextUnit,
  val font_size_XXS: TextUnit,
  val font_size_XS: TextUnit,
  val font_size_S: TextUnit,
)
