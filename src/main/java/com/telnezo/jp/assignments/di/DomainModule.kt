/*
 * Provides the domain objects that the assignments feature uses: the AssignmentTaker and the
 * TimeTracker. Both are scoped to AssignmentScope, so each AssignmentsComponent makes one of each
 * and hands it to every consumer. Dagger supplies their arguments from other modules or from the
 * dependency components.
 */
package com.telnezo.jp.assignments.di

import android.content.SharedPreferences
import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.data.requests.TakeAssignmentRequest
import com.telnezo.jp.assignments.data.responses.TakeAssignmentResponse
import com.telnezo.jp.assignments.domain.AssignmentTaker
import com.telnezo.jp.assignments.domain.time_tracker.PreferencesTimeTracker
import com.telnezo.jp.assignments.domain.time_tracker.TimeTracker
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.utils.Logger
import dagger.Module
import dagger.Provides

@Module
internal class DomainModule {

    @AssignmentScope
    @Provides
    internal fun provideAssignmentTaker(
            takeAssignmentRequestHandler: RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data>,
            database: Database,
            logger: Logger
    ): AssignmentTaker {
        // Dagger matches the handler by its full generic type, so the graph must bind exactly
        // RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data>.
        return AssignmentTaker(takeAssignmentRequestHandler, database, logger)
    }

    @AssignmentScope
    @Provides
    internal fun provideTimeTracker(preferences: SharedPreferences,
                           account: Account,
                           language: Language,
                           database: Database): TimeTracker {
        // Binds the TimeTracker interface to PreferencesTimeTracker, which is built from
        // SharedPreferences, the current account and language, and the database.
        return PreferencesTimeTracker(preferences, account, language, database)
    }

}
