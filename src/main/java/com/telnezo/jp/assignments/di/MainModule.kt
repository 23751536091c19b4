/*
 * Binds StarterFactory for the assignments graph. It collects the assignment request handler, that
 * handler's cache, the AssignmentTaker, the database and the logger into one scoped factory.
 */
package com.telnezo.jp.assignments.di

import com.telnezo.jp.assignments.StarterFactory
import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.data.requests.GetAssignmentRequest
import com.telnezo.jp.assignments.domain.AssignmentTaker
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.utils.Logger
import dagger.Module
import dagger.Provides

@Module
internal class MainModule {

    @AssignmentScope
    @Provides
    internal fun provideAppDatabase(
            getAssignmentRequest: RequestHandler<GetAssignmentRequest, Assignment>,
            assignmentCache:  Cache<GetAssignmentRequest, Assignment>,
            assignmentTaker: AssignmentTaker,
            database: Database,
            logger: Logger
    ): StarterFactory {
        // Dagger picks the handler and the cache by their exact generic types with
        // GetAssignmentRequest and Assignment, so each must be bound somewhere in the component's
        // graph.
        return StarterFactory(
                getAssignmentRequest,
                assignmentCache,
                assignmentTaker,
                database,
                logger
        )
    }

}
