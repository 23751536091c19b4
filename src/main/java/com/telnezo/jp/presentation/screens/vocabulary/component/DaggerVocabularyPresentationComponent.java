/*
 * Builds a dependency-injection component whose single job is to hand out a
 * VocabularyViewModelFactory. The Builder takes an ApplicationComponent and a
 * VocabularyPresentationModule, and build() rejects either one if it was never set. The Impl then
 * wires three providers that read AudioPlayer, Logger and WordBank from the ApplicationComponent
 * on each get(). It wraps the module's factory provider in DoubleCheck, so the view-model factory
 * is created on first request and reused for the life of that component instance.
 */
package com.telnezo.jp.presentation.screens.vocabulary.component;

import com.telnezo.jp.di.ApplicationComponent;
import com.telnezo.jp.domain.services.wordbank.WordBank;
import com.telnezo.jp.presentation.screens.vocabulary.viewModel.VocabularyViewModelFactory;
import com.telnezo.jp.simple_audio_player.player.AudioPlayer;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerVocabularyPresentationComponent {
    private DaggerVocabularyPresentationComponent() {
    }

    /**
     * Each call returns a fresh Builder with both inputs unset, so nothing carries over between
     * builds.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;
        private VocabularyPresentationModule vocabularyPresentationModule;

        private Builder() {
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Calling getClass() dereferences the argument, so a null component throws
            // NullPointerException here rather than later inside build().
            applicationComponent.getClass();
            this.applicationComponent = applicationComponent;
            return this;
        }

        public VocabularyPresentationComponent build() {
            // The module is checked before the application component, so when both are missing the
            // reported error names the module.
            Preconditions.checkBuilderRequirement(this.vocabularyPresentationModule, VocabularyPresentationModule.class);
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new VocabularyPresentationComponentImpl(this.vocabularyPresentationModule, this.applicationComponent);
        }

        public Builder vocabularyPresentationModule(VocabularyPresentationModule vocabularyPresentationModule) {
            // Same early null rejection as the applicationComponent setter.
            vocabularyPresentationModule.getClass();
            this.vocabularyPresentationModule = vocabularyPresentationModule;
            return this;
        }
    }

    public static final class VocabularyPresentationComponentImpl implements VocabularyPresentationComponent {
        /**
         * These provider fields are assigned only in initialize(), which the constructor runs, so
         * they are non-null once construction returns.
         */
        private Provider<AudioPlayer> getAudioPlayerProvider;
        private Provider<Logger> getLoggerProvider;
        private Provider<WordBank> getWordBankProvider;
        private Provider<VocabularyViewModelFactory> provideVocabularyViewModelFactoryProvider;
        private final VocabularyPresentationComponentImpl vocabularyPresentationComponentImpl = this;

        /**
         * No caching here: every get() calls getAudioPlayer() again, and any reuse depends on what
         * the application component returns.
         */
        public static final class GetAudioPlayerProvider implements Provider<AudioPlayer> {
            private final ApplicationComponent applicationComponent;

            public GetAudioPlayerProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public AudioPlayer get() {
                AudioPlayer audioPlayer = this.applicationComponent.getAudioPlayer();
                // Throws if the application component hands back null, so downstream code never
                // receives a null player; the Logger and WordBank providers below use the same
                // check.
                Preconditions.checkNotNullFromComponent(audioPlayer);
                return audioPlayer;
            }
        }

        public static final class GetLoggerProvider implements Provider<Logger> {
            private final ApplicationComponent applicationComponent;

            public GetLoggerProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public Logger get() {
                Logger logger = this.applicationComponent.getLogger();
                Preconditions.checkNotNullFromComponent(logger);
                return logger;
            }
        }

        public static final class GetWordBankProvider implements Provider<WordBank> {
            private final ApplicationComponent applicationComponent;

            public GetWordBankProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public WordBank get() {
                WordBank wordBank = this.applicationComponent.getWordBank();
                Preconditions.checkNotNullFromComponent(wordBank);
                return wordBank;
            }
        }

        /**
         * The three dependency providers must exist before the factory provider is created,
         * because create() captures them at this point.
         */
        private void initialize(VocabularyPresentationModule vocabularyPresentationModule, ApplicationComponent applicationComponent) {
            this.getLoggerProvider = new GetLoggerProvider(applicationComponent);
            this.getWordBankProvider = new GetWordBankProvider(applicationComponent);
            GetAudioPlayerProvider getAudioPlayerProvider = new GetAudioPlayerProvider(applicationComponent);
            this.getAudioPlayerProvider = getAudioPlayerProvider;
            // DoubleCheck.provider memoizes with double-checked locking. The first get() runs the
            // module method once, and later gets return that same instance even across threads.
            this.provideVocabularyViewModelFactoryProvider = DoubleCheck.provider(VocabularyPresentationModule_ProvideVocabularyViewModelFactoryFactory.create(vocabularyPresentationModule, this.getLoggerProvider, this.getWordBankProvider, getAudioPlayerProvider));
        }

        @Override // com.telnezo.jp.presentation.screens.vocabulary.component.VocabularyPresentationComponent
        public VocabularyViewModelFactory getViewModelFactory() {
            // No dependency is resolved until this first call; for example, two calls on one
            // component return the identical factory object.
            return this.provideVocabularyViewModelFactoryProvider.get();
        }

        /**
         * Private and reached only from Builder.build(), after both arguments have been checked as
         * set.
         */
        private VocabularyPresentationComponentImpl(VocabularyPresentationModule vocabularyPresentationModule, ApplicationComponent applicationComponent) {
            initialize(vocabularyPresentationModule, applicationComponent);
        }
    }
}
