/*
 * Dagger module that provides the my-assignments cache, the my-assignments request handler and a
 * rate events observer. The cache and handler are unscoped, so each injection gets a new instance
 * built from the DAO, account, language, mappers, API, connectivity service and preferences. The
 * observer is marked @Singleton, so one instance is shared within the singleton-scoped component.
 */
package com.telnezo.jp.di.presentation

import androidx.compose.runtime.internal.StabilityInferred
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentEntity
import com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentsDao
import com.telnezo.jp.data.request.GetMyAssignmentsCache
import com.telnezo.jp.data.request.GetMyAssignmentsRequest
import com.telnezo.jp.data.request.GetMyAssignmentsRequestHandler
import com.telnezo.jp.data.response.MyAssignmentsUpdate
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.models.my_assignment.MyAssignment
import com.telnezo.jp.domain.services.RateEventsObserver
import com.telnezo.jp.services.RateEventsObserverImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@StabilityInferred(parameters = 0)
@Module
class PresentationModule {

    /**
     * The return type is the concrete GetMyAssignmentsCache, so consumers inject that class. It
     * takes one mapper for each direction: entity to model and model to entity.
     */
    @Provides
    fun provideMyAssignmentsCache(
        assignmentsDao: MyAssignmentsDao,
        account: Account,
        language: Language,
        fromEntityMapper: Mapper<MyAssignmentEntity, MyAssignment>,
        toEntityMapper: Mapper<MyAssignment, MyAssignmentEntity>
    ) = GetMyAssignmentsCache(assignmentsDao, account, language, fromEntityMapper, toEntityMapper)

    /**
     * Exposed as the generic RequestHandler<GetMyAssignmentsRequest, MyAssignmentsUpdate>, so
     * consumers depend on that type and not on GetMyAssignmentsRequestHandler.
     */
    @Provides
    fun provideMyAssignmentsRequestHandler(
        api: InnovativeAPI,
        internetConnectionService: InternetConnectionService,
        preferences: Preferences,
        account: Account
    ): RequestHandler<GetMyAssignmentsRequest, MyAssignmentsUpdate> =
        GetMyAssignmentsRequestHandler(api, internetConnectionService, preferences, account)

    /**
     * Needs a Preferences binding from another module in the same graph.
     */
    @Provides
    @Singleton
    fun provideRateEventsObserver(preferences: Preferences): RateEventsObserver =
        RateEventsObserverImpl(preferences)
}
