/*
 * Closed set of three singleton player kinds for exhaustive when checks.
 */
package com.telnezo.jp.simple_audio_player.player

sealed class PlayerType {
    object RecordedAudioType: PlayerType()
    object AudioFromServer: PlayerType()
    object Video: PlayerType()
}
