/*
 * Dagger factory for the disk cache proxy. Each get() pulls the proxy cache server and passes it
 * to CacheModule.httpDiskCacheProxy.
 */
package com.telnezo.jp.di.data

import com.danikula.videocache.HttpProxyCacheServer
import com.telnezo.jp.domain.data.cache.disk.HttpDiskCacheProxyImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CacheModule_HttpDiskCacheProxyFactory(
    private val module: CacheModule,
    private val httpProxyCacheServerProvider: Provider<HttpProxyCacheServer>
) : Factory<HttpDiskCacheProxyImpl> {
    /**
     * checkNotNull throws NullPointerException with this message if the module returns null.
     */
    override fun get(): HttpDiskCacheProxyImpl =
            Preconditions.checkNotNull(module.httpDiskCacheProxy(httpProxyCacheServerProvider.get()), "Cannot return null from a non-@Nullable @Provides method")
}
