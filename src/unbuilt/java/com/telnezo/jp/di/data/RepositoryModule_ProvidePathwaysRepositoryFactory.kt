/*
 * Builds a NewestRepositoryImpl on every get call. It fetches the API, the account, the cache
 * controller and the connection service from their providers, then passes them in that order to
 * the constructor.
 */
package com.telnezo.jp.di.data

import com.telnezo.jp.data.repository.NewestRepositoryImpl
import com.telnezo.jp.domain.data.cache.memory.CacheController
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.services.account.Account
import com.telnezo.jp.domain.services.internet.InternetConnectionService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class RepositoryModule_ProvidePathwaysRepositoryFactory(
    private val module: RepositoryModule,
    private val innovativeApiProvider: Provider<InnovativeAPI>,
    private val accountProvider: Provider<Account>,
    private val cacheControllerProvider: Provider<CacheController>,
    private val internetConnectionServiceProvider: Provider<InternetConnectionService>,
) : Factory<NewestRepositoryImpl> {
    public override fun `get`(): NewestRepositoryImpl {
        val api = innovativeApiProvider.`get`()
        val account = accountProvider.`get`()
        val cacheController = cacheControllerProvider.`get`()
        val internetConnectionService = internetConnectionServiceProvider.`get`()
        // The arguments are positional, so this order must match the NewestRepositoryImpl
        // constructor parameters.
        val instance = NewestRepositoryImpl(api, account, cacheController, internetConnectionService)
        // A constructor result cannot be null, so this check always passes.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method")
        return instance
    }
}
