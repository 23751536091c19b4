/*
 * Dagger module that builds the path repository and the request handlers behind it. One
 * network-backed handler, GetPathRequestHandler, is bound as RequestHandler<GetPathRequest, Path>.
 * CachebleRH, CacheThenOriginRH and CacheFirstRH each wrap that same handler together with the one
 * PathCache bound as Cache<GetPathRequest, Path>. The repository receives the cache-then-origin
 * and cache-first wrappers, the downloaded-path handler and a refresh handler. The refresh handler
 * combines CachebleRH with the downloaded-path handler. Every provider here is @Singleton, so all
 * consumers within the owning component share one origin, one cache and one of each wrapper.
 */
package com.telnezo.jp.di.data.repositories

import com.telnezo.jp.core.data.mappers.DoubleMapper
import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.FlowableRequestHandler
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.wrappers.CacheFirstRH
import com.telnezo.jp.core.data.request_handler.wrappers.CacheThenOriginRH
import com.telnezo.jp.core.data.request_handler.wrappers.CachebleRH
import com.telnezo.jp.core.data.request_handler.wrappers.ToFlowableRequestHandler
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoDao
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoDao
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoEntity
import com.telnezo.jp.data.repository.library.LibraryItemFetcher
import com.telnezo.jp.data.repository.path.DownloadedPathDataSource
import com.telnezo.jp.data.repository.path.GetDownloadedPathRequest
import com.telnezo.jp.data.repository.path.GetPathRequest
import com.telnezo.jp.data.repository.path.GetPathRequestHandler
import com.telnezo.jp.data.repository.path.PathCache
import com.telnezo.jp.data.repository.path.PathsRepositoryImpl
import com.telnezo.jp.data.repository.path.RefreshDownloadedPathRequest
import com.telnezo.jp.data.repository.path.RefreshDownloadedPathRequestHandler
import com.telnezo.jp.data.request.GetPlaylistRequestHandler
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.repository.PathsRepository
import com.telnezo.jp.domain.models.library.path.Path
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Each wrapper is bound under its concrete class, and only the origin is bound as the
 * RequestHandler interface type. That is why a wrapper's child parameter resolves to the network
 * handler rather than to another wrapper.
 */
@Module
class PathsRepositoryModule {

    /**
     * The repository depends on the two wrapper classes by their concrete types. Asking for the
     * RequestHandler interface here would hand it the bare network handler instead.
     */
    @Provides
    @Singleton
    fun providePathsRepository(
        getPathRequestHandler: CacheThenOriginRH<GetPathRequest, Path>,
        getPathCacheFirstRequestHandler: CacheFirstRH<GetPathRequest, Path>,
        getDownloadedPathRequestHandler: RequestHandler<GetDownloadedPathRequest, Path>,
        refreshDownloadedPathRequestHandler: RequestHandler<RefreshDownloadedPathRequest, Path>
    ): PathsRepository = PathsRepositoryImpl(
        getPathRequestHandler = getPathRequestHandler,
        cacheFirstRequestHandler = getPathCacheFirstRequestHandler,
        downloadedPathRequestHandler = getDownloadedPathRequestHandler,
        refreshDownloadedPathRequestHandler = refreshDownloadedPathRequestHandler
    )

    /**
     * The return type is inferred as CachebleRH<GetPathRequest, Path>. That inferred type is the
     * key Dagger matches when provideRefreshDownloadedPathRequestHandler asks for CachebleRH.
     */
    @Provides
    @Singleton
    fun provideCachablePathDataSource(
        child: RequestHandler<GetPathRequest, Path>,
        cache: Cache<GetPathRequest, Path>
    ) = CachebleRH(child, cache)

    /**
     * This wrapper shares its cache instance with CachebleRH and CacheFirstRH, since the Cache
     * binding is a singleton.
     */
    @Provides
    @Singleton
    fun provideCachablePathRequestHandler(
        dataSource: RequestHandler<GetPathRequest, Path>,
        cache: Cache<GetPathRequest, Path>
    ) = CacheThenOriginRH(dataSource, cache)

    /**
     * This is the only binding for RequestHandler<GetPathRequest, Path>, so every wrapper in this
     * module delegates to this instance.
     */
    @Provides
    @Singleton
    fun providePathDataSource(
        api: InnovativeAPI,
        account: Account,
        internetConnectionService: InternetConnectionService
    ): RequestHandler<GetPathRequest, Path> = GetPathRequestHandler(
        innovativeAPI = api,
        account = account,
        internetConnectionService = internetConnectionService
    )

    /**
     * This wrapper is built from the same origin and cache as CacheThenOriginRH and differs only
     * in the wrapper class.
     */
    @Provides
    @Singleton
    fun providePathCacheFirstRequestHandler(
        dataSource: RequestHandler<GetPathRequest, Path>,
        cache: Cache<GetPathRequest, Path>
    ) = CacheFirstRH(dataSource, cache)

    /**
     * The return type is inferred as the concrete GetPlaylistRequestHandler, so consumers must
     * request that class. The arguments are passed positionally in the order api, connection
     * service, account.
     */
    @Provides
    @Singleton
    fun providePlaylistRequestHandler(
        api: InnovativeAPI,
        internetConnectionService: InternetConnectionService,
        account: Account
    ) = GetPlaylistRequestHandler(api, internetConnectionService, account)

    /**
     * PathCache reads and writes lesson entities through the DAO. It converts domain lessons to
     * entities with the two-input mapper and back with fromEntityMapper, and also uses the
     * assignment and completed-lesson DAOs.
     */
    @Provides
    @Singleton
    fun providePathCache(
        dao: LessonShortInfoDao,
        libraryItemFetcher: LibraryItemFetcher,
        assignmentShortInfoDao: AssignmentShortInfoDao,
        account: Account,
        language: Language,
        toEntityMapper: DoubleMapper<LessonShortInfo, Int, LessonShortInfoEntity>,
        fromEntityMapper: Mapper<LessonShortInfoEntity, LessonShortInfo>,
        completedLessonsDao: CompletedLessonsDao
    ): Cache<GetPathRequest, Path> = PathCache(
        dao = dao,
        libraryItemFetcher = libraryItemFetcher,
        assignmentShortInfoDao = assignmentShortInfoDao,
        completedLessonsDao = completedLessonsDao,
        account = account,
        language = language,
        toEntityMapper = toEntityMapper,
        fromEntityMapper = fromEntityMapper
    )

    /**
     * This is bound as RequestHandler<GetDownloadedPathRequest, Path>, the type that both the
     * repository and the refresh handler inject.
     */
    @Provides
    @Singleton
    fun provideDownloadedPathDataSource(
        innovativeAPI: InnovativeAPI,
        lessonShortInfoDao: LessonShortInfoDao,
        completedLessonsDao: CompletedLessonsDao,
        libraryItemFetcher: LibraryItemFetcher,
        account: Account,
        language: Language,
        internetConnectionService: InternetConnectionService,
        storage: Storage,
        fromEntityMapper: Mapper<LessonShortInfoEntity, LessonShortInfo>
    ) : RequestHandler<GetDownloadedPathRequest, Path> {
         // The constructor arguments are positional and follow the constructor's order rather than
         // this method's parameter order. Storage comes before the connection service here, and
         // libraryItemFetcher comes last.
         return DownloadedPathDataSource(
             innovativeAPI,
             lessonShortInfoDao,
             completedLessonsDao,
             account,
             language,
             storage,
             internetConnectionService,
             fromEntityMapper,
             libraryItemFetcher
        )
    }

    /**
     * This exposes the downloaded-path handler through ToFlowableRequestHandler under the
     * FlowableRequestHandler type. The same dataSource singleton sits underneath.
     */
    @Provides
    @Singleton
    fun provideGetDownloadedPathRequestHandler(
        dataSource: RequestHandler<GetDownloadedPathRequest, Path>
    ) : FlowableRequestHandler<GetDownloadedPathRequest, Path> =
        ToFlowableRequestHandler(dataSource)

    /**
     * The refresh handler depends on CachebleRH by concrete type and on the downloaded-path
     * handler by interface type, so it receives the singletons built above.
     */
    @Provides
    @Singleton
    fun provideRefreshDownloadedPathRequestHandler(
        getPathRequestHandler: CachebleRH<GetPathRequest, Path>,
        getDownloadedPathRequestHandler: RequestHandler<GetDownloadedPathRequest, Path>,
        internetConnectionService: InternetConnectionService
    ) : RequestHandler<RefreshDownloadedPathRequest, Path> {
        return RefreshDownloadedPathRequestHandler(
            getPathRequestHandler = getPathRequestHandler,
            getDownloadedPathRequestHandler = getDownloadedPathRequestHandler,
            internetConnectionService = internetConnectionService
        )
    }
}
