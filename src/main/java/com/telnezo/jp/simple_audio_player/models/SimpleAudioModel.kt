/*
 * Data-class AudioModel; equality and hashCode compare both path and isLocal.
 */
package com.telnezo.jp.simple_audio_player.models

data class SimpleAudioModel(
    override val path: String,
    override val isLocal: Boolean
): AudioModel
