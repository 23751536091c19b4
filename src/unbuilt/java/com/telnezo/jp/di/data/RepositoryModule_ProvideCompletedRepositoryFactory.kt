/*
 * Provides the completion repository, a CompletionRepositoryImpl fed by six injected dependencies:
 * the lessons DAO, MainLogic, the Account, the API client, the memory cache controller and the
 * connection service. get() resolves each provider once per call, in declaration order, and then
 * builds a new repository. A CompletionRepository is also one of the inputs to the library
 * repository factory.
 */
package com.telnezo.jp.di.data

import com.telnezo.jp.MainLogic
import com.telnezo.jp.data.database.CompletedLessonsDAO
import com.telnezo.jp.data.repository.CompletionRepositoryImpl
import com.telnezo.jp.domain.data.cache.memory.CacheController
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.services.account.Account
import com.telnezo.jp.domain.services.internet.InternetConnectionService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class RepositoryModule_ProvideCompletedRepositoryFactory(
  private val module: RepositoryModule,
  private val daoProvider: Provider<CompletedLessonsDAO>,
  private val mainLogicProvider: Provider<MainLogic>,
  private val accountProvider: Provider<Account>,
  private val innovativeApiProvider: Provider<InnovativeAPI>,
  private val cacheControllerProvider: Provider<CacheController>,
  private val internetConnectionServiceProvider: Provider<InternetConnectionService>
) : Factory<Any> {
  override fun get(): Any {
    val completedLessonsDAO: CompletedLessonsDAO = daoProvider.get()
    val mainLogic: MainLogic = mainLogicProvider.get()
    val account: Account = accountProvider.get()
    val api: InnovativeAPI = innovativeApiProvider.get()
    val cacheController: CacheController = cacheControllerProvider.get()
    val internetConnectionService: InternetConnectionService = internetConnectionServiceProvider.get()
    // The constructor order differs from the provider order, because the connection service comes
    // before the API and the cache controller. Any reordering must follow the constructor, not the
    // field list.
    val instance = CompletionRepositoryImpl(completedLessonsDAO, mainLogic, account,
        internetConnectionService, api, cacheController)
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method")
  }
}
