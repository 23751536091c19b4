/*
 * Builds the AssignmentStarter that starts assignments. The assignment request handler is wrapped
 * with the assignment cache through its builder and configured with tryOriginThenCache. The
 * resulting handler is then passed, together with the taker, database and logger, into
 * InternalStarter.
 */
package com.telnezo.jp.assignments

import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.data.requests.GetAssignmentRequest
import com.telnezo.jp.assignments.domain.AssignmentTaker
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.builder
import com.telnezo.jp.utils.Logger

class StarterFactory(
    private val getAssignmentRequest: RequestHandler<GetAssignmentRequest, Assignment>,
    private val assignmentCache: Cache<GetAssignmentRequest, Assignment>,
    private val assignmentTaker: AssignmentTaker,
    private val database: Database,
    private val logger: Logger
) {

    /**
     * Each call runs the builder chain again and constructs a new InternalStarter, while the
     * injected cache, taker, database and logger are the same objects for every starter built by
     * this factory.
     */
    fun buildStarter(): AssignmentStarter = getAssignmentRequest
        .builder(assignmentCache)
        .tryOriginThenCache()
        .build()
            .let {
                InternalStarter(it, assignmentTaker, database, logger)
            }

}
