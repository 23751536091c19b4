/*
 * Assembles the lesson-completion data layer for Dagger. Completed lessons are fetched through
 * CompletedLessonsRequestHandler on InnovativeAPI. That single handler and a single cache are
 * shared, as singletons, by a CachebleRH and a CacheFirstRH, and both wrappers go to
 * CompletionRepositoryImpl. Completion changes start at ChangeCompletionRequestHandler, which
 * StoredRH wraps with UnsuccessfulRequestsStorage for the repository.
 * CompletionSavedRequestsSender gets the same storage binding but the unwrapped handler. Mappers
 * between PathwayCompletedLesson and CompletedLessonEntity feed the cache.
 */
package com.telnezo.jp.di.data.repositories

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.toListableCache
import com.telnezo.jp.core.data.request_handler.toSafeCache
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.SavedRequestsSender
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.UnsuccessfulRequestsStorage
import com.telnezo.jp.core.data.request_handler.wrappers.CacheFirstRH
import com.telnezo.jp.core.data.request_handler.wrappers.CachebleRH
import com.telnezo.jp.core.data.request_handler.wrappers.StoredRH
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.completed.CompletedLessonEntity
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao
import com.telnezo.jp.data.repository.completion.ChangeCompletionRequest
import com.telnezo.jp.data.repository.completion.ChangeCompletionRequestHandler
import com.telnezo.jp.data.repository.completion.CompletedLessonToEntityMapper
import com.telnezo.jp.data.repository.completion.CompletedLessonsCache
import com.telnezo.jp.data.repository.completion.CompletedLessonsRequestHandler
import com.telnezo.jp.data.repository.completion.CompletionRepositoryImpl
import com.telnezo.jp.data.repository.completion.CompletionSavedRequestsSender
import com.telnezo.jp.data.repository.completion.EntityToCompletedLessonMapper
import com.telnezo.jp.data.repository.completion.GetCompletedLessonsRequest
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.network.responses.PathwayCompletedLesson
import com.telnezo.jp.domain.data.repository.CompletionRepository
import com.telnezo.jp.utils.Logger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CompletionRepositoryModule {

    @Singleton
    @Provides
    fun provideCompletedRepository(
        database: CompletedLessonsDao,
        account: Account,
        language: Language,
        changeCompletion: StoredRH<ChangeCompletionRequest, Boolean>,
        completedLessonsDataSource: CachebleRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>,
        completedLessonsCacheFirst: CacheFirstRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>
    ): CompletionRepository {
        // completedLessonsDataSource and completedLessonsCacheFirst are built from the same
        // singleton child handler and the same singleton cache, so both act on one shared cache
        // object. The repository also receives the completed-lessons DAO directly.
        return CompletionRepositoryImpl(
            database = database,
            account = account,
            language = language,
            changeCompletion = changeCompletion,
            completedLessonsDataSource = completedLessonsDataSource,
            completedLessonsCacheFirst = completedLessonsCacheFirst
        )
    }

    @Singleton
    @Provides
    fun provideSavedCompletionRequestsSender(
        requestsStorage: UnsuccessfulRequestsStorage,
        requestHandler: RequestHandler<ChangeCompletionRequest, Boolean>
    ): SavedRequestsSender<ChangeCompletionRequest> {
        // The sender receives the plain RequestHandler binding, not the StoredRH. Requests it
        // sends therefore reach ChangeCompletionRequestHandler without passing through the
        // StoredRH layer.
        return CompletionSavedRequestsSender(requestsStorage, requestHandler)
    }

    @Singleton
    @Provides
    fun provideCompletedLessonsCache(
        dao: CompletedLessonsDao,
        account: Account,
        language: Language,
        toEntityMapper: Mapper<PathwayCompletedLesson, CompletedLessonEntity>,
        fromEntityMapper: Mapper<CompletedLessonEntity, PathwayCompletedLesson>,
        logger: Logger,
    ): Cache<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> {
        // Wrapping order: toListableCache is applied first, with explicit type arguments fixing
        // GetCompletedLessonsRequest and PathwayCompletedLesson. toSafeCache is applied last, so
        // the logger is given only to that outer layer. Since this provider is @Singleton, the
        // CachebleRH and CacheFirstRH providers below receive this one wrapped instance.
        return CompletedLessonsCache(
            dao = dao,
            account = account,
            language = language,
            fromEntityMapper = fromEntityMapper,
            toEntityMapper = toEntityMapper
        )
            .toListableCache<GetCompletedLessonsRequest, PathwayCompletedLesson>()
            .toSafeCache(logger)
    }

    @Singleton
    @Provides
    fun provideGetCompletedLessonsRequestHandler(
        innovativeAPI: InnovativeAPI,
        account: Account,
        internetConnectionService: InternetConnectionService,
    ): RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> {
        // This handler needs no Language, unlike the change-completion handler below. As a
        // singleton, it is the one child shared by both wrappers that follow.
        return CompletedLessonsRequestHandler(
            innovativeAPI = innovativeAPI,
            account = account,
            internetConnectionService = internetConnectionService
        )
    }

    @Singleton
    @Provides
    fun provideGetCompletedLessonsCachebleRequestHandler(
        childRequest: RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>,
        cache: Cache<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>
    ): CachebleRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> {
        // Same child and cache as the CacheFirstRH provider below; the two bindings differ only in
        // the wrapper type built around them.
        return CachebleRH(childRequest, cache)
    }

    @Singleton
    @Provides
    fun provideCacheFirstCompletedRepository(
        childRequestHandler: RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>,
        cache: Cache<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>
    ): CacheFirstRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> {
        return CacheFirstRH(childRequestHandler, cache)
    }

    @Singleton
    @Provides
    fun provideChangeCompletionRequestHandler(
        innovativeAPI: InnovativeAPI,
        account: Account,
        language: Language,
        completionLessonsDao: CompletedLessonsDao,
        internetConnectionService: InternetConnectionService
    ): RequestHandler<ChangeCompletionRequest, Boolean> {
        // Besides the API and connection service, this handler is also built with the
        // completed-lessons DAO and the Language.
        return ChangeCompletionRequestHandler(
            innovativeAPI = innovativeAPI,
            account = account,
            language = language,
            completionLessonsDao = completionLessonsDao,
            internetConnectionService = internetConnectionService
        )
    }

    @Singleton
    @Provides
    fun provideStoredChangeCompletionRequestHandler(
        child: RequestHandler<ChangeCompletionRequest, Boolean>,
        unsuccessfulRequestsStorage: UnsuccessfulRequestsStorage
    ): StoredRH<ChangeCompletionRequest, Boolean> {
        // StoredRH is built around the handler above and the same UnsuccessfulRequestsStorage
        // binding that the saved-requests sender also receives.
        return StoredRH(child, unsuccessfulRequestsStorage)
    }

    @Singleton
    @Provides
    fun provideEntityToCompletedLessonMapper()
            : Mapper<CompletedLessonEntity, PathwayCompletedLesson> {
        return EntityToCompletedLessonMapper()
    }

    @Singleton
    @Provides
    fun provideCompletedLessonToEntityMapper(account: Account, language: Language)
            : Mapper<PathwayCompletedLesson, CompletedLessonEntity> {
        // Only this direction takes account and language; the reverse mapper above is built with
        // no arguments.
        return CompletedLessonToEntityMapper(account, language)
    }
}
