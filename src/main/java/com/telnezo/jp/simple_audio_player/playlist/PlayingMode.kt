/*
 * Three modes that SimplePlaylist uses to clamp or wrap positions when stepping.
 */
package com.telnezo.jp.simple_audio_player.playlist

enum class PlayingMode {
    FROM_FIRST_TO_LAST,
    LOOP_CURRENT,
    LOOP_ALL;
}
