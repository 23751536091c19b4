/*
 * Wires the all-lessons data layer for Dagger. It provides a request handler built on
 * InnovativeAPI that yields AllLessonEntity lists, a FlowableCache backed by the lesson and
 * completed-lesson DAOs, a mapper in each direction between AllLessonItem and AllLessonEntity, and
 * a CacheFirstRH over item lists. Every provider is @Singleton, so each binding is built once per
 * component. The same to-entity mapper instance therefore reaches the request handler and any
 * other consumer.
 */
package com.telnezo.jp.di.data.repositories

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.FlowableCache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.wrappers.CacheFirstRH
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.allLesson.AllLessonDao
import com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity
import com.telnezo.jp.data.database.dao.allLesson.AllLessonFromEntityMapper
import com.telnezo.jp.data.database.dao.allLesson.AllLessonToEntityMapper
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao
import com.telnezo.jp.data.repository.allLesson.AllLessonCache
import com.telnezo.jp.data.repository.allLesson.GetAllLessonRequestHandler
import com.telnezo.jp.data.repository.allLesson.GetAllLessonsRequest
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.models.library.AllLessonItem
import com.telnezo.jp.utils.Logger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AllLessonsDataModule {

    /**
     * The result type is List<AllLessonEntity>, not a list of AllLessonItem, and the handler
     * receives the singleton to-entity mapper provided below.
     */
    @Singleton
    @Provides
    fun provideGetAllLessonRequestHandler(
        innovativeAPI: InnovativeAPI,
        account: Account,
        internetConnectionService: InternetConnectionService,
        toEntityMapper: Mapper<AllLessonItem, AllLessonEntity>,
    ): RequestHandler<GetAllLessonsRequest, List<AllLessonEntity>> = GetAllLessonRequestHandler(
        innovativeAPI = innovativeAPI,
        account = account,
        internetConnectionService = internetConnectionService,
        toEntityMapper = toEntityMapper
    )

    @Singleton
    @Provides
    fun provideAllLessonCache(
        dao: AllLessonDao,
        completedLessonsDao: CompletedLessonsDao,
        account: Account,
        language: Language,
        fromEntityMapper: Mapper<AllLessonEntity, AllLessonItem>,
        toEntityMapper: Mapper<AllLessonItem, AllLessonEntity>,
        logger: Logger,
    ): FlowableCache<GetAllLessonsRequest, List<AllLessonEntity>> {
        return AllLessonCache(
            dao = dao,
            completedLessonsDao = completedLessonsDao,
            account = account,
            language = language,
        )
    }

    @Singleton
    @Provides
    fun provideAllLessonToEntityMapper(
        language: Language,
        account: Account
    ): Mapper<AllLessonItem, AllLessonEntity> {
        // Login and language name are read only once, when this singleton is first created. The
        // mapper keeps those two strings, so any later change to what Account or Language report
        // would not reach it.
        return AllLessonToEntityMapper(account.login, language.name)
    }

    @Singleton
    @Provides
    fun provideAllLessonEntityToModelMapper(): Mapper<AllLessonEntity, AllLessonItem> =
        AllLessonFromEntityMapper()

    /**
     * Dagger matches bindings on the full generic type. This method therefore needs a handler and
     * a cache typed with List<AllLessonItem>, and the List<AllLessonEntity> handler and cache
     * declared above do not satisfy it.
     */
    @Singleton
    @Provides
    fun provideCacheFirstRequestHandler(
        getLibraryRequestHandler: RequestHandler<GetAllLessonsRequest, List<AllLessonItem>>,
        cache: Cache<GetAllLessonsRequest, List<AllLessonItem>>,
    ): CacheFirstRH<GetAllLessonsRequest, List<AllLessonItem>> =
        CacheFirstRH(getLibraryRequestHandler, cache)

}
