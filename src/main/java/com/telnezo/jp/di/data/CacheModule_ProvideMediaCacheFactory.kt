/*
 * Dagger factory for the media SimpleCache. Each get() resolves the directory File and calls
 * CacheModule.provideMediaCache.
 */
package com.telnezo.jp.di.data

import com.google.android.exoplayer2.upstream.cache.SimpleCache
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.io.File
import javax.inject.Provider

class CacheModule_ProvideMediaCacheFactory(
    private val module: CacheModule,
    private val fileProvider: Provider<File>
) : Factory<SimpleCache> {
    /**
     * Every call constructs a new SimpleCache, so reuse depends on how the factory is scoped.
     */
    override fun get(): SimpleCache =
            Preconditions.checkNotNull(module.provideMediaCache(fileProvider.get()), "Cannot return null from a non-@Nullable @Provides method")
}
