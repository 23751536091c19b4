/*
 * Wires the newest-lessons data layer into the Dagger graph, and every binding here is a
 * singleton. The request handler fetches through the network API using the account and the
 * connectivity service. The cache stores results through NewestLessonsDao and converts them with
 * the two mappers provided here. Before it is exposed, the cache is wrapped as listable and then
 * as safe.
 */
package com.telnezo.jp.di.data.repositories

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.toListableCache
import com.telnezo.jp.core.data.request_handler.toSafeCache
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.newest.NewestFromEntityMapper
import com.telnezo.jp.data.database.dao.newest.NewestLessonEntity
import com.telnezo.jp.data.database.dao.newest.NewestLessonsDao
import com.telnezo.jp.data.database.dao.newest.NewestToEntityMapper
import com.telnezo.jp.data.repository.newest.GetNewestRequest
import com.telnezo.jp.data.repository.newest.GetNewestRequestHandler
import com.telnezo.jp.data.repository.newest.NewestCache
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.models.library.newest.NewestLesson
import com.telnezo.jp.utils.Logger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NewestRepositoryModule {

    @Provides
    @Singleton
    fun provideCache(
        dao: NewestLessonsDao,
        account: Account,
        language: Language,
        toEntityMapper: Mapper<NewestLesson, NewestLessonEntity>,
        fromEntityMapper: Mapper<NewestLessonEntity, NewestLesson>,
        logger: Logger
    ): Cache<GetNewestRequest, List<NewestLesson>> {
        // NewestCache takes the to-entity mapper before the from-entity one, the reverse of
        // LibraryCache, and the two cannot be swapped because their types differ. The listable
        // layer goes on first and the safe layer, holding the logger, is outermost.
        return NewestCache(dao, account, language, toEntityMapper, fromEntityMapper)
            .toListableCache()
            .toSafeCache(logger)
    }

    @Provides
    @Singleton
    fun provideFromEntityMapper(): Mapper<NewestLessonEntity, NewestLesson> {
        return NewestFromEntityMapper()
    }

    @Provides
    @Singleton
    fun provideRequestHandler(
        innovativeAPI: InnovativeAPI,
        account: Account,
        internetConnectionService: InternetConnectionService
    ): RequestHandler<GetNewestRequest, List<NewestLesson>> {
        // Unlike the library origin, this handler has no completion inputs, only the API, the
        // account and the connectivity service.
        return GetNewestRequestHandler(innovativeAPI, account, internetConnectionService)
    }

    @Provides
    @Singleton
    fun provideToEntityMapper(account: Account, language: Language): Mapper<NewestLesson, NewestLessonEntity> {
        // This mapper is built with the account and language, while the from-entity mapper takes
        // no constructor arguments.
        return NewestToEntityMapper(account, language)
    }

}
