/*
 * Returns the audio player held by the application's shared component, looked up again on each
 * invocation rather than cached here.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.simple_audio_player.player.AudioPlayer

internal object WordBankWordsAudioPlayerProvider : Function0<AudioPlayer> {
  public override fun invoke(): AudioPlayer = InnovativeApplication.instance.component.getAudioPlayer()
}
