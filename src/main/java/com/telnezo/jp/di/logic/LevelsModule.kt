/*
 * Wires the user-level feature into Dagger: one handler fetches the list of UserLevel, another
 * sends a ChangeLevelRequest, and a database-backed cache stores levels through two mappers. The
 * fetch handler, the cache and the change handler all feed UserLevelManagerImpl. The change
 * handler also goes to LevelSavedRequestSender, and both of those receive an
 * UnsuccessfulRequestsStorage. Every binding here is @Singleton, so the manager and the sender
 * share the same change handler instance.
 */
package com.telnezo.jp.di.logic

import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.data.mappers.DoubleMapper
import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.RequestsSessionController
import com.telnezo.jp.core.data.request_handler.toListableCache
import com.telnezo.jp.core.data.request_handler.toSafeCache
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.SavedRequestsSender
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.UnsuccessfulRequestsStorage
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoDao
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao
import com.telnezo.jp.data.database.dao.level.LevelsDao
import com.telnezo.jp.data.database.dao.level.RecommendedPathwayEntity
import com.telnezo.jp.data.database.dao.level.UserLevelEntity
import com.telnezo.jp.data.database.dao.level.UserLevelFromEntityMapper
import com.telnezo.jp.data.database.dao.level.UserLevelToEntityMapper
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.services.level.LevelSavedRequestSender
import com.telnezo.jp.domain.services.level.UserLevel
import com.telnezo.jp.domain.services.level.UserLevelManager
import com.telnezo.jp.domain.services.level.UserLevelManagerImpl
import com.telnezo.jp.domain.services.level.requestHandlers.ChangeLevelRequest
import com.telnezo.jp.domain.services.level.requestHandlers.GetLevelsRequest
import com.telnezo.jp.domain.services.level.requestHandlers.GetLevelsRequestHandler
import com.telnezo.jp.domain.services.level.requestHandlers.SetLevelRequestHandler
import com.telnezo.jp.domain.services.level.requestHandlers.UserLevelsCache
import com.telnezo.jp.utils.Logger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlin.Pair

@Module
class LevelsModule {

    /**
     * Being a singleton, this one handler instance is injected into both provideLevelsManager and
     * provideSavedRequestSenders.
     */
    @Provides
    @Singleton
    fun provideChangeLevelRequestHandler(
        api: InnovativeAPI,
        networkService: InternetConnectionService,
        account: Account,
        preferences: Preferences
    ): RequestHandler<ChangeLevelRequest, Boolean> = SetLevelRequestHandler(
        api = api,
        networkService = networkService,
        account = account,
        preferences = preferences
    )

    /**
     * Arguments are passed by position, so they must stay in the order of
     * GetLevelsRequestHandler's constructor parameters.
     */
    @Provides
    @Singleton
    fun provideGetLevelsRequestHandler(
        internetConnectionService: InternetConnectionService,
        api: InnovativeAPI,
        account: Account
    ): RequestHandler<GetLevelsRequest, List<UserLevel>> = GetLevelsRequestHandler(
        internetConnectionService,
        api,
        account
    )

    /**
     * Dagger matches the cache parameter by its full generic type, Cache<GetLevelsRequest,
     * List<UserLevel>>, so the manager receives the wrapped cache from provideUserLevelsCache
     * rather than the bare UserLevelsCache.
     */
    @Provides
    @Singleton
    fun provideLevelsManager(
        requestHandler: RequestHandler<GetLevelsRequest, List<UserLevel>>,
        cache: Cache<GetLevelsRequest, List<UserLevel>>,
        changeLevelRequestHandler: RequestHandler<ChangeLevelRequest, Boolean>,
        requestsStorage: UnsuccessfulRequestsStorage,
        logger: Logger,
        preferences: Preferences,
        sessionController: RequestsSessionController
    ): UserLevelManager = UserLevelManagerImpl(
        requestHandler = requestHandler,
        cache = cache,
        changeLevelRequestHandler = changeLevelRequestHandler,
        requestsStorage = requestsStorage,
        sessionController = sessionController,
        logger = logger,
        preferences = preferences
    )

    /**
     * Receives the same change handler as the manager, so resent requests take the same path as
     * requests the manager sends directly.
     */
    @Provides
    @Singleton
    fun provideSavedRequestSenders(
        requestsStorage: UnsuccessfulRequestsStorage,
        requestHandler: RequestHandler<ChangeLevelRequest, Boolean>
    ): SavedRequestsSender<ChangeLevelRequest> = LevelSavedRequestSender(
        requestsStorage = requestsStorage,
        requestHandler = requestHandler
    )

    /**
     * Combines a level entity and its recommended-pathway entity into one UserLevel and needs no
     * dependencies.
     */
    @Provides
    @Singleton
    fun provideUserLevelFromEntityMapper(): DoubleMapper<UserLevelEntity, RecommendedPathwayEntity, UserLevel> {
        return UserLevelFromEntityMapper()
    }

    /**
     * Maps in the opposite direction, splitting a UserLevel into the entity pair. The Account and
     * Language are captured once, when this singleton is first built.
     */
    @Provides
    @Singleton
    fun provideUserLevelToEntityMapper(account: Account, language: Language): Mapper<UserLevel, Pair<UserLevelEntity, RecommendedPathwayEntity>> {
        return UserLevelToEntityMapper(account = account, language = language)
    }

    /**
     * Reads and writes through LevelsDao together with the completed-lessons and assignment DAOs,
     * and uses both mappers to convert between UserLevel and its entities.
     */
    @Provides
    @Singleton
    fun provideUserLevelsCache(
        dao: LevelsDao,
        account: Account,
        language: Language,
        completedLessonsDao: CompletedLessonsDao,
        assignmentShortInfoDao: AssignmentShortInfoDao,
        toEntityMapper: Mapper<UserLevel, Pair<UserLevelEntity, RecommendedPathwayEntity>>,
        fromEntityMapper: DoubleMapper<UserLevelEntity, RecommendedPathwayEntity, UserLevel>,
        logger: Logger
    ): Cache<GetLevelsRequest, List<UserLevel>> {
        // The bare cache is adapted by toListableCache first and then wrapped by toSafeCache, so
        // the safe wrapper is the outermost layer callers see. The logger goes only to that outer
        // wrapper.
        return UserLevelsCache(
            dao = dao,
            completedLessonsDao = completedLessonsDao,
            assignmentShortInfoDao = assignmentShortInfoDao,
            account = account,
            language = language,
            toEntityMapper = toEntityMapper,
            fromEntityMapper = fromEntityMapper
        ).toListableCache().toSafeCache(logger = logger)
    }

}
