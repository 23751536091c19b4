/*
 * Wires the library data layer into the Dagger graph, with every binding a singleton except one
 * wrapper. A single GetLibraryRequestHandler is the origin that every library request wrapper here
 * receives as its child. It is built from the network API, the account, the connectivity service
 * and the completed-lessons handler and cache. One cache instance, a LibraryCache wrapped first as
 * listable and then as safe, is paired with that origin in each wrapper, so all of them share the
 * same stored data. One LibraryCompletionUpdater is shared by the origin handler, the cache and
 * the item fetcher. The repository is assembled from the cache, two of the wrappers and the
 * fetcher.
 */
package com.telnezo.jp.di.data.repositories

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.RequestsSessionController
import com.telnezo.jp.core.data.request_handler.toListableCache
import com.telnezo.jp.core.data.request_handler.toSafeCache
import com.telnezo.jp.core.data.request_handler.wrappers.CacheFirstRH
import com.telnezo.jp.core.data.request_handler.wrappers.CacheThenOriginRH
import com.telnezo.jp.core.data.request_handler.wrappers.CachebleRH
import com.telnezo.jp.core.data.request_handler.wrappers.RefreshOncePerSessionFlowableRH
import com.telnezo.jp.core.data.request_handler.wrappers.TryOriginThenCacheRH
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao
import com.telnezo.jp.data.database.dao.level.LevelsDao
import com.telnezo.jp.data.database.dao.library.LibraryDao
import com.telnezo.jp.data.database.dao.library.LibraryEntity
import com.telnezo.jp.data.database.dao.library.LibraryEntityToModelMapper
import com.telnezo.jp.data.database.dao.library.LibraryModelToEntityMapper
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity
import com.telnezo.jp.data.database.dao.myPathways.MyPathwaysDao
import com.telnezo.jp.data.repository.completion.GetCompletedLessonsRequest
import com.telnezo.jp.data.repository.library.GetLibraryRequest
import com.telnezo.jp.data.repository.library.GetLibraryRequestHandler
import com.telnezo.jp.data.repository.library.LibraryCache
import com.telnezo.jp.data.repository.library.LibraryCompletionUpdater
import com.telnezo.jp.data.repository.library.LibraryItemFetcher
import com.telnezo.jp.data.repository.library.LibraryRepositoryImpl
import com.telnezo.jp.data.repository.myPathways.MyPathwayEntityToLibraryItemMapper
import com.telnezo.jp.data.repository.myPathways.MyPathwayToLibraryItemMapper
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.network.responses.PathwayCompletedLesson
import com.telnezo.jp.domain.data.repository.LibraryRepository
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.domain.models.library.pathway.MyPathway
import com.telnezo.jp.utils.Logger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LibraryRepositoryModule {

    /**
     * This is the only wrapper that also takes the session controller. Because it is a singleton,
     * any per-session state it keeps lives in one instance for the whole graph.
     */
    @Provides
    @Singleton
    fun provideCacheFirstAndRefreshOncePerSessionRequestHandler(
        getLibraryRequestHandler: RequestHandler<GetLibraryRequest, List<LibraryItem>>,
        cache: Cache<GetLibraryRequest, List<LibraryItem>>,
        sessionController: RequestsSessionController
    ): RefreshOncePerSessionFlowableRH<GetLibraryRequest, List<LibraryItem>> {
        return RefreshOncePerSessionFlowableRH(getLibraryRequestHandler, cache, sessionController)
    }

    /**
     * This is another singleton pairing of the shared origin and cache, so every injection site
     * reuses this one instance.
     */
    @Provides
    @Singleton
    fun provideCacheFirstRequestHandler(
        getLibraryRequestHandler: RequestHandler<GetLibraryRequest, List<LibraryItem>>,
        cache: Cache<GetLibraryRequest, List<LibraryItem>>
    ): CacheFirstRH<GetLibraryRequest, List<LibraryItem>> {
        return CacheFirstRH(getLibraryRequestHandler, cache)
    }

    @Provides
    fun provideCachebleGetLibraryRequestHandler(
        childRequestHandler: RequestHandler<GetLibraryRequest, List<LibraryItem>>,
        cache: Cache<GetLibraryRequest, List<LibraryItem>>
    ): CachebleRH<GetLibraryRequest, List<LibraryItem>> {
        return CachebleRH(childRequestHandler, cache)
    }

    /**
     * This pairs the same origin and cache, and it is one of the two wrappers the repository
     * receives.
     */
    @Provides
    @Singleton
    fun provideGetCachableLibraryRequestHandler(
        getLibraryRequestHandler: RequestHandler<GetLibraryRequest, List<LibraryItem>>,
        cache: Cache<GetLibraryRequest, List<LibraryItem>>
    ): CacheThenOriginRH<GetLibraryRequest, List<LibraryItem>> {
        return CacheThenOriginRH(getLibraryRequestHandler, cache)
    }

    /**
     * This is the only binding for the raw library origin in this module, and every wrapper here
     * gets this instance as its child.
     */
    @Provides
    @Singleton
    fun provideGetLibraryRequestHandler(
        innovativeAPI: InnovativeAPI,
        account: Account,
        internetConnectionService: InternetConnectionService,
        completionRequestHandler: RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>,
        completionCache: Cache<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>,
        completionUpdater: LibraryCompletionUpdater
    ): RequestHandler<GetLibraryRequest, List<LibraryItem>> {
        // Completion data reaches the origin through three inputs: its own request handler, its
        // cache and the shared updater. That updater is the same instance held by the library
        // cache and the fetcher.
        return GetLibraryRequestHandler(
            innovativeAPI, account, internetConnectionService, completionRequestHandler, completionCache, completionUpdater
        )
    }

    @Provides
    @Singleton
    fun provideLibraryCache(
        dao: LibraryDao,
        account: Account,
        language: Language,
        fromEntityMapper: Mapper<LibraryEntity, LibraryItem>,
        toEntityMapper: Mapper<LibraryItem, LibraryEntity>,
        completionUpdater: LibraryCompletionUpdater,
        logger: Logger
    ): Cache<GetLibraryRequest, List<LibraryItem>> {
        // Both mappers are passed in, one per direction (entity to model and model to entity),
        // together with the account and language the cache is built with.
        val cache = LibraryCache(dao, account, language, fromEntityMapper, toEntityMapper, completionUpdater)
        // Wrapping order matters here. The listable layer is applied first and the safe layer,
        // which alone receives the logger, sits outermost, so every consumer of this binding sees
        // the safe wrapper.
        return cache.toListableCache().toSafeCache(logger)
    }

    @Provides
    @Singleton
    fun provideLibraryCompletionUpdater(
        language: Language,
        account: Account,
        completedLessonsDao: CompletedLessonsDao,
    ): LibraryCompletionUpdater {
        // This is a singleton, so the origin handler, the library cache and the fetcher all share
        // one updater built on the completed-lessons DAO.
        return LibraryCompletionUpdater(language, account, completedLessonsDao)
    }

    @Provides
    @Singleton
    fun provideLibraryEntityToModelMapper(): Mapper<LibraryEntity, LibraryItem> {
        return LibraryEntityToModelMapper()
    }

    @Provides
    @Singleton
    fun provideLibraryItemFetcher(
        libraryDAO: LibraryDao,
        myPathwaysDao: MyPathwaysDao,
        levelsDao: LevelsDao,
        libraryCompletionUpdater: LibraryCompletionUpdater,
        libraryEntityToModelMapper: Mapper<LibraryEntity, LibraryItem> = LibraryEntityToModelMapper(),
        myPathwayEntityToLibraryItemMapper: Mapper<MyPathwayEntity, LibraryItem>,
        account: Account,
        language: Language
    ): LibraryItemFetcher {
        // The fetcher reads from three DAOs (library, my pathways and levels) and turns library
        // and my-pathway entities into LibraryItem with separate mappers. It gets the same
        // completion updater used by the cache.
        return LibraryItemFetcher(
            libraryDAO,
            myPathwaysDao,
            levelsDao,
            libraryCompletionUpdater,
            libraryEntityToModelMapper,
            myPathwayEntityToLibraryItemMapper,
            account,
            language
        )
    }

    @Provides
    @Singleton
    fun provideLibraryModelToEntityMapper(
        language: Language,
        account: Account
    ): Mapper<LibraryItem, LibraryEntity> {
        // The constructor takes account before language, the reverse of this provider's parameter
        // order.
        return LibraryModelToEntityMapper(account, language)
    }

    @Provides
    @Singleton
    fun provideLibraryRepository(
        cache: Cache<GetLibraryRequest, List<LibraryItem>>,
        cacheThenOrigin: CacheThenOriginRH<GetLibraryRequest, List<LibraryItem>>,
        tryOriginThenCache: TryOriginThenCacheRH<GetLibraryRequest, List<LibraryItem>>,
        libraryItemFetcher: LibraryItemFetcher
    ): LibraryRepository {
        // The repository gets the cache both directly and inside two wrappers, so direct cache
        // access and wrapped requests work on the same stored data.
        return LibraryRepositoryImpl(cache, cacheThenOrigin, tryOriginThenCache, libraryItemFetcher)
    }

    @Provides
    @Singleton
    fun provideMyPathwayEntityToLibraryItemMapper(
        entityToMyPathwayMapper: Mapper<MyPathwayEntity, MyPathway>,
        myPathwayToLibraryItemMapper: Mapper<MyPathway, LibraryItem>
    ): Mapper<MyPathwayEntity, LibraryItem> {
        // Conversion happens in two steps, entity to MyPathway and then MyPathway to LibraryItem,
        // with each step handled by its own mapper.
        return MyPathwayEntityToLibraryItemMapper(entityToMyPathwayMapper, myPathwayToLibraryItemMapper)
    }

    @Provides
    @Singleton
    fun provideMyPathwayToLibraryItemMapper(): Mapper<MyPathway, LibraryItem> {
        return MyPathwayToLibraryItemMapper()
    }

    @Provides
    @Singleton
    fun provideTryOriginThenCacheRequestHandler(
        getLibraryRequestHandler: RequestHandler<GetLibraryRequest, List<LibraryItem>>,
        cache: Cache<GetLibraryRequest, List<LibraryItem>>
    ): TryOriginThenCacheRH<GetLibraryRequest, List<LibraryItem>> {
        // This uses the same origin and cache pair as the other wrappers, and this instance goes
        // to the repository alongside the cache-then-origin one.
        return TryOriginThenCacheRH(getLibraryRequestHandler, cache)
    }
}
