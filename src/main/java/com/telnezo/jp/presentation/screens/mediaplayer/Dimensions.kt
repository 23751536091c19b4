/*
 * Holds the media player's layout measurements in one value: Dp for lengths and TextUnit for font
 * sizes, covering both the full player and the miniplayer.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Every property is a read-only val with no default, so every value must be supplied at
 * construction. As a plain class, not a data class, instances compare by identity.
 */
class Dimensions(
  val horizontal_padding: Dp,
  val audio_icon_size: Dp,
  val no_image_icon_width: Dp,
  val no_image_icon_height: Dp,
  val path_name_font_size: TextUnit,
  val hide_font_size: TextUnit,
  val lesson_name_font_size: TextUnit,
  val goto_lesson_font_size: TextUnit,
  val media_name_font_size: TextUnit,
  val media_name_height: Dp,
  val time_font_size: TextUnit,
  val full_player_play_size: Dp,
  val full_player_rewind_size: Dp,
  val bottom_padding: Dp,
  val miniplayer_buttons_padding: Dp,
  val miniplayer_height: Dp,
  val miniplayer_show_width: Dp,
  val miniplayer_show_height: Dp,
  val miniplayer_play_size: Dp,
  val miniplayer_back15_size: Dp
) {
}
