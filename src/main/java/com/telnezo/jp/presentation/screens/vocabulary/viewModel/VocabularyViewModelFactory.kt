/*
 * ViewModelProvider factory that builds the vocabulary ViewModel from its three injected services.
 */
package com.telnezo.jp.presentation.screens.vocabulary.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.simple_audio_player.player.AudioPlayer
import com.telnezo.jp.utils.Logger

class VocabularyViewModelFactory(
    private val logger: Logger,
    private val wordBank: WordBank,
    private val player: AudioPlayer
    ) : ViewModelProvider.NewInstanceFactory() {

  /**
   * modelClass is never read: every request returns a VocabularyViewModel with an unchecked cast
   * to T, so this factory serves only that type.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VocabularyViewModel(
                logger,
                wordBank,
                player
        ) as T
    }
}
