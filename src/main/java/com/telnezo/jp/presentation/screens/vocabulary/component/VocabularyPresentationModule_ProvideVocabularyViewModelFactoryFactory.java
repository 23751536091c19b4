/*
 * Adapts the module's provideVocabularyViewModelFactory method to a Factory that resolves its
 * three inputs from providers. get() pulls a Logger, a WordBank and an AudioPlayer in that order,
 * then hands them to the static helper, which calls the module and rejects a null result. This
 * class caches nothing, so repeated get() calls build new factories unless the caller wraps it, as
 * the component does with DoubleCheck.
 */
package com.telnezo.jp.presentation.screens.vocabulary.component;

import com.telnezo.jp.domain.services.wordbank.WordBank;
import com.telnezo.jp.presentation.screens.vocabulary.viewModel.VocabularyViewModelFactory;
import com.telnezo.jp.simple_audio_player.player.AudioPlayer;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VocabularyPresentationModule_ProvideVocabularyViewModelFactoryFactory implements Factory<VocabularyViewModelFactory> {
    private final Provider<AudioPlayer> playerProvider;
    private final VocabularyPresentationModule module;
    private final Provider<Logger> loggerProvider;
    private final Provider<WordBank> wordBankProvider;

    /**
     * The argument order is logger, word bank, then player, matching create() and the module
     * method. The fields are declared in a different order but are assigned by name.
     */
    public VocabularyPresentationModule_ProvideVocabularyViewModelFactoryFactory(VocabularyPresentationModule vocabularyPresentationModule, Provider<Logger> provider, Provider<WordBank> provider2, Provider<AudioPlayer> provider3) {
        this.module = vocabularyPresentationModule;
        this.loggerProvider = provider;
        this.wordBankProvider = provider2;
        this.playerProvider = provider3;
    }

    public static VocabularyPresentationModule_ProvideVocabularyViewModelFactoryFactory create(VocabularyPresentationModule vocabularyPresentationModule, Provider<Logger> provider, Provider<WordBank> provider2, Provider<AudioPlayer> provider3) {
        return new VocabularyPresentationModule_ProvideVocabularyViewModelFactoryFactory(vocabularyPresentationModule, provider, provider2, provider3);
    }

    /**
     * Takes concrete instances, so it can be called without any providers; the module is invoked
     * exactly once per call.
     */
    public static VocabularyViewModelFactory provideVocabularyViewModelFactory(VocabularyPresentationModule vocabularyPresentationModule, Logger logger, WordBank wordBank, AudioPlayer audioPlayer) {
        VocabularyViewModelFactory provideVocabularyViewModelFactory = vocabularyPresentationModule.provideVocabularyViewModelFactory(logger, wordBank, audioPlayer);
        // Fails if the module method returns null, so a missing factory is caught at the point it
        // is provided.
        Preconditions.checkNotNullFromProvides(provideVocabularyViewModelFactory);
        return provideVocabularyViewModelFactory;
    }

    @Override
    public VocabularyViewModelFactory get() {
        // Each get() queries all three providers anew before calling the module.
        return provideVocabularyViewModelFactory(this.module, this.loggerProvider.get(), this.wordBankProvider.get(), this.playerProvider.get());
    }
}
