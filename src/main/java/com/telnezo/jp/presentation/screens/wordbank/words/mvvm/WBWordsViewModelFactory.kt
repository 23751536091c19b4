/*
 * Gives the ViewModelProvider a WBWordsViewModel wired to the injected word bank and audio player.
 */
package com.telnezo.jp.presentation.screens.wordbank.words.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.simple_audio_player.player.AudioPlayer

class WBWordsViewModelFactory(
  private val wordBank: WordBank,
  private val audioPlayer: AudioPlayer
) : ViewModelProvider.NewInstanceFactory() {

  /**
   * Builds a WBWordsViewModel whatever modelClass is passed, then casts it to T.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    @Suppress("UNCHECKED_CAST")
    return WBWordsViewModel(wordBank, audioPlayer) as T
  }

}
