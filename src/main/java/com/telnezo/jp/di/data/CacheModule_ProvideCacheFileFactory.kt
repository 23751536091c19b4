/*
 * Dagger factory for the OkHttp cache directory. Each get() passes the provided Context to
 * CacheModule.provideCacheFile and rejects null.
 */
package com.telnezo.jp.di.data

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.io.File
import javax.inject.Provider

class CacheModule_ProvideCacheFileFactory(
    private val module: CacheModule,
    private val contextProvider: Provider<Context>
) : Factory<File> {
    override fun get(): File =
            Preconditions.checkNotNull(module.provideCacheFile(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method")
}
