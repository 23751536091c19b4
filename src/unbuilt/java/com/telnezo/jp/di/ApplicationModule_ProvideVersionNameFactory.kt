/*
 * Dagger factory for the version name. Each get() passes the provided Context to
 * ApplicationModule.provideVersionName and throws NullPointerException if it returns null.
 */
package com.telnezo.jp.di

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ApplicationModule_ProvideVersionNameFactory(
    private val module: ApplicationModule,
    private val contextProvider: Provider<Context>
) : Factory<String?> {
    override fun get(): String? =
            Preconditions.checkNotNull(module.provideVersionName(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method")
}
