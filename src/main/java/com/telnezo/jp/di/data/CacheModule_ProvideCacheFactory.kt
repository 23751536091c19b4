/*
 * Dagger factory for the OkHttp Cache. Each get() resolves the directory File and size Long, then
 * calls CacheModule.provideCache.
 */
package com.telnezo.jp.di.data

import dagger.internal.Factory
import dagger.internal.Preconditions
import java.io.File
import javax.inject.Provider
import okhttp3.Cache

class CacheModule_ProvideCacheFactory(
    private val module: CacheModule,
    private val fileProvider: Provider<File>,
    private val cacheSizeProvider: Provider<Long>
) : Factory<Cache> {
    /**
     * Arguments are passed positionally, so file comes before size, matching provideCache.
     */
    override fun get(): Cache =
            Preconditions.checkNotNull(module.provideCache(fileProvider.get(), cacheSizeProvider.get()), "Cannot return null from a non-@Nullable @Provides method")
}
