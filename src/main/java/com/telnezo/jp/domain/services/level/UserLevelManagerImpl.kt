/*
 * Provides the list of user levels and the user's current level, and sends level changes. Level
 * lists come from two handlers built from one injected handler and cache. The current level is the
 * one matching the level stored in preferences, falling back to the first level in the list.
 */
package com.telnezo.jp.domain.services.level

import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.builder
import com.telnezo.jp.core.data.request_handler.RequestsSessionController
import com.telnezo.jp.core.data.request_handler.storable
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.UnsuccessfulRequestsStorage
import com.telnezo.jp.domain.services.level.requestHandlers.ChangeLevelRequest
import com.telnezo.jp.domain.services.level.requestHandlers.GetLevelsRequest
import com.telnezo.jp.utils.Logger

class UserLevelManagerImpl(
    requestHandler: RequestHandler<GetLevelsRequest, List<UserLevel>>,
    cache: Cache<GetLevelsRequest, List<UserLevel>>,
    changeLevelRequestHandler: RequestHandler<ChangeLevelRequest, Boolean>,
    requestsStorage: UnsuccessfulRequestsStorage,
    sessionController: RequestsSessionController,
    private val logger: Logger,
    private val preferences: Preferences
) : UserLevelManager, CloudRepository {

    /**
     * Used only by refresh(); it is built over the same cache instance as requestHandler below.
     */
    private val refreshRequestHandler = requestHandler
        .builder(cache)
        .cachable()
        .tryOriginThenCache()
        .build()

    /**
     * Serves allLevels(), and through it currentLevel().
     */
    private val requestHandler = requestHandler
        .builder(cache)
        .refreshOncePerSession(sessionController)
        .build()

    private val changeLevelRequestHandler = changeLevelRequestHandler
        .storable(requestsStorage)

    override suspend fun allLevels() = requestHandler.handle(GetLevelsRequest)

    /**
     * Failures are logged as warnings and swallowed, so callers never see an exception, and the
     * handler's Boolean result is ignored.
     */
    override suspend fun changeLevel(level: UserLevel) {
        try {
            changeLevelRequestHandler.handle(ChangeLevelRequest(level.level))
        } catch (e: Exception) {
            logger.warn("${UserLevelManagerImpl::class.java.name} changeLevel() error: ${e.message}")
        }
    }

    /**
     * Example: with levels A and B and B stored in preferences, the result is B; an unknown stored
     * value gives A; an empty list throws NoLevelsLoadedException.
     */
    override suspend fun currentLevel(): UserLevel {
        val levels = allLevels()
        return if (levels.isEmpty()) throw NoLevelsLoadedException()
        else allLevels().find { it.level == preferences.getUserLevel() } ?: levels.first()
    }

    override suspend fun refresh(): UserLevel {
        refreshRequestHandler.handle(GetLevelsRequest)
        return currentLevel()
    }

    class NoLevelsLoadedException : Exception()

}
