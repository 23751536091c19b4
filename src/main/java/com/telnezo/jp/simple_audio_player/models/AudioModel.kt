/*
 * Serializable description of one audio source: path plus locality flag.
 */
package com.telnezo.jp.simple_audio_player.models

import java.io.Serializable

interface AudioModel: Serializable {

    val path: String
    val isLocal: Boolean
}
