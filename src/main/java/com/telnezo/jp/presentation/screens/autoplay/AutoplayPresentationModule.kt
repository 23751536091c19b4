/*
 * Gives the component a new AutoplayViewModelFactory each time one is requested.
 */
package com.telnezo.jp.presentation.screens.autoplay

import dagger.Module
import dagger.Provides

@Module
class AutoplayPresentationModule {
    @Provides
    fun provideAutoplayModulaFactory(): AutoplayViewModelFactory {
        return AutoplayViewModelFactory()
    }
}
