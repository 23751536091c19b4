/*
 * Dagger factory for the media cache directory. Each get() hands the provided Context to
 * CacheModule.provideMediaCacheFile and rejects null.
 */
package com.telnezo.jp.di.data

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.io.File
import javax.inject.Provider

class CacheModule_ProvideMediaCacheFileFactory(
    private val module: CacheModule,
    private val contextProvider: Provider<Context>
) : Factory<File> {
    override fun get(): File =
            Preconditions.checkNotNull(module.provideMediaCacheFile(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method")
}
