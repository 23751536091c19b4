/*
 * Dagger factory for Resources. Each get() takes a Context from its provider and passes it to
 * ApplicationModule.provideResources.
 */
package com.telnezo.jp.di

import android.content.Context
import android.content.res.Resources
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ApplicationModule_ProvideResourcesFactory(
    private val module: ApplicationModule,
    private val contextProvider: Provider<Context>
) : Factory<Resources> {
    /**
     * checkNotNull throws NullPointerException carrying this message when the module returns null.
     */
    override fun get(): Resources =
            Preconditions.checkNotNull(module.provideResources(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method")
}
