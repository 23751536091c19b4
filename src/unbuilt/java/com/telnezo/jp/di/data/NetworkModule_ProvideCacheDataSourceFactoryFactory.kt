/*
 * Dagger factory for ExoPlayer's CacheDataSourceFactory. Each get() resolves the Account and the
 * shared SimpleCache, then calls NetworkModule.provideCacheDataSourceFactory.
 */
package com.telnezo.jp.di.data

import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.telnezo.jp.domain.services.account.Account
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class NetworkModule_ProvideCacheDataSourceFactoryFactory(
    private val module: NetworkModule,
    private val accountProvider: Provider<Account>,
    private val simpleCacheProvider: Provider<SimpleCache>
) : Factory<CacheDataSourceFactory> {
    /**
     * Arguments go positionally as account then cache, matching the module method's parameters.
     */
    override fun get(): CacheDataSourceFactory =
            Preconditions.checkNotNull(module.provideCacheDataSourceFactory(accountProvider.get(),
                simpleCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method")
}
