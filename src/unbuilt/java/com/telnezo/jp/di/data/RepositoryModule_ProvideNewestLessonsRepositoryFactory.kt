/*
 * Provides the newest-lessons repository. get() pulls the Account, the AppDatabase, the API
 * client, a TripleMapper, the cache controller and the connection service, then passes them to
 * NewestLessonsRepositoryImpl. The mapper provider is asked twice, once for the mapper argument
 * and once for the mapperPathway argument. A new repository is built on every call.
 */
package com.telnezo.jp.di.data

import com.telnezo.jp.data.database.AppDatabase
import com.telnezo.jp.data.database.dao.newestLessons.IsNewestLessonCheckedModel
import com.telnezo.jp.data.repository.NewestLessonsRepositoryImpl
import com.telnezo.jp.domain.data.cache.memory.CacheController
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.mappers.TripleMapper
import com.telnezo.jp.domain.models.library.newest.NewestLesson
import com.telnezo.jp.domain.services.account.Account
import com.telnezo.jp.domain.services.internet.InternetConnectionService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class RepositoryModule_ProvideNewestLessonsRepositoryFactory(
  private val module: RepositoryModule,
  private val accountProvider: Provider<Account>,
  private val appDatabaseProvider: Provider<AppDatabase>,
  private val innovativeApiProvider: Provider<InnovativeAPI>,
  private val mapperProvider: Provider<TripleMapper<NewestLesson, String, String, IsNewestLessonCheckedModel>>,
  private val cacheControllerProvider: Provider<CacheController>,
  private val internetConnectionServiceProvider: Provider<InternetConnectionService>
) : Factory<Any> {
  override fun get(): Any {
    val account: Account = accountProvider.get()
    val appDatabase: AppDatabase = appDatabaseProvider.get()
    val api: InnovativeAPI = innovativeApiProvider.get()
    // Both mapper values come from the same provider, so they share one type, and whether they are
    // one object or two depends on how that provider is scoped.
    val mapper: TripleMapper<NewestLesson, String, String, IsNewestLessonCheckedModel> = mapperProvider.get()
    val mapperPathway: TripleMapper<NewestLesson, String, String, IsNewestLessonCheckedModel> = mapperProvider.get()
    val cacheController: CacheController = cacheControllerProvider.get()
    val internetConnectionService: InternetConnectionService = internetConnectionServiceProvider.get()
    // Unlike the provider order, the constructor takes the API before the database, and the two
    // mapper values go in as separate arguments.
    val instance = NewestLessonsRepositoryImpl(account, api, appDatabase, mapper, mapperPathway,
        cacheController, internetConnectionService)
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method")
  }
}
