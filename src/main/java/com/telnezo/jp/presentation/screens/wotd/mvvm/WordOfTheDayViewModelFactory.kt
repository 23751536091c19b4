/*
 * Builds a WordOfTheDayViewModel from a repository, a word bank and an audio player that are
 * handed to the factory once, so that a ViewModelProvider can create a view model that needs
 * constructor arguments.
 */
package com.telnezo.jp.presentation.screens.wotd.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.domain.data.repository.WordOfTheDayRepository
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.simple_audio_player.player.AudioPlayer

class WordOfTheDayViewModelFactory(
    private val wordOfTheDayRepository: WordOfTheDayRepository,
    private val wordBank: WordBank,
    private val audioPlayer: AudioPlayer
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass: each call builds a new WordOfTheDayViewModel over the same three
     * dependencies and casts it to the requested T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return WordOfTheDayViewModel(
            wordOfTheDayRepository,
            wordBank,
            audioPlayer
        ) as T

    }
}
