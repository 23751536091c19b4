/*
 * Dagger factory for FontsManager: each get() builds a new FontsManagerImpl from the Context its
 * provider returns.
 */
package com.telnezo.jp.di.presentation

import android.content.Context
import com.telnezo.jp.domain.services.fonts.FontsManager
import com.telnezo.jp.services.fonts.FontsManagerImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PresentationModule_ProvideFontsManagerFactory(private val module: PresentationModule, private val contextProvider: Provider<Context>) : Factory<FontsManager> {

    override fun get(): FontsManager {
        val result = FontsManagerImpl(contextProvider.get())
        // A constructor result is never null, so this check cannot throw here.
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method") as FontsManager
    }
}
