/*
 * Looks up the AudioPlayer through the application-wide component on every call and keeps no
 * reference to it.
 */
package com.telnezo.jp.presentation.screens.wotd

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.simple_audio_player.player.AudioPlayer
import kotlin.jvm.functions.Function0

private object AudioPlayerProvider : Function0<AudioPlayer> {

    override fun invoke(): AudioPlayer {
        return InnovativeApplication.instance.component.getAudioPlayer()
    }
}
