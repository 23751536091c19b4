/*
 * Supplies the audio player by looking it up on the application component each time it is invoked.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.simple_audio_player.player.AudioPlayer

internal object VocabularyAudioPlayerProvider : () -> AudioPlayer {
    override fun invoke(): AudioPlayer = InnovativeApplication.instance.component.getAudioPlayer()
}
