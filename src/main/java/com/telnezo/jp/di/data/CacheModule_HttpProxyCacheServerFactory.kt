/*
 * Dagger factory for the proxy cache server. Each get() resolves a Context and builds a new server
 * through CacheModule.
 */
package com.telnezo.jp.di.data

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CacheModule_HttpProxyCacheServerFactory(
    private val module: CacheModule,
    private val contextProvider: Provider<Context>
) : Factory<HttpProxyCacheServer> {
    /**
     * A null module result raises NullPointerException with this message.
     */
    override fun get(): HttpProxyCacheServer =
            Preconditions.checkNotNull(module.httpProxyCacheServer(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method")
}
