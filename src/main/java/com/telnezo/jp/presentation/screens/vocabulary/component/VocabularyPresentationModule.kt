/*
 * Dagger module that turns the Logger, WordBank and AudioPlayer exposed by ApplicationComponent
 * into a VocabularyViewModelFactory.
 */
package com.telnezo.jp.presentation.screens.vocabulary.component

import android.content.Context
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.presentation.screens.vocabulary.viewModel.VocabularyViewModelFactory
import com.telnezo.jp.simple_audio_player.player.AudioPlayer
import com.telnezo.jp.utils.Logger
import dagger.Module
import dagger.Provides

@Module
class VocabularyPresentationModule(private val context: Context) {
    /**
     * This binding is unscoped, so each request through the component constructs a new factory
     * instance.
     */
    @Provides
    fun provideVocabularyViewModelFactory(
        logger: Logger,
        wordBank: WordBank,
        player: AudioPlayer
    ): VocabularyViewModelFactory {

        return VocabularyViewModelFactory(
                logger,
                wordBank,
                player)
    }
}
