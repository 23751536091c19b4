/*
 * Provides the completed-lessons repository by collecting four dependencies from their providers:
 * the InnovativeAPI client, the CompletedLessonsDAO, the in-memory CacheController and the
 * InternetConnectionService. These are passed to CompletedLessonsRepositoryImpl. Each get() call
 * resolves all four again and returns a new repository, and nothing is kept between calls.
 */
package com.telnezo.jp.di.data

import com.telnezo.jp.data.database.CompletedLessonsDAO
import com.telnezo.jp.data.repository.CompletedLessonsRepositoryImpl
import com.telnezo.jp.domain.data.cache.memory.CacheController
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.services.internet.InternetConnectionService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class RepositoryModule_ProvideCompletedLessonsRepositoryFactory(
  private val module: RepositoryModule,
  private val innovativeApiProvider: Provider<InnovativeAPI>,
  private val daoProvider: Provider<CompletedLessonsDAO>,
  private val cacheControllerProvider: Provider<CacheController>,
  private val internetConnectionServiceProvider: Provider<InternetConnectionService>
) : Factory<Any> {
  override fun get(): Any {
    val innovativeAPI: InnovativeAPI = innovativeApiProvider.get()
    val completedLessonsDAO: CompletedLessonsDAO = daoProvider.get()
    val cacheController: CacheController = cacheControllerProvider.get()
    val internetConnectionService: InternetConnectionService = internetConnectionServiceProvider.get()
    // Arguments are passed positionally, in the same order the providers are declared in this
    // class.
    val instance = CompletedLessonsRepositoryImpl(innovativeAPI, completedLessonsDAO,
        cacheController, internetConnectionService)
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method")
  }
}
