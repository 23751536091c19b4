/*
 * Adapts a single-value RequestHandler into a FlowableRequestHandler whose flow emits that one
 * value and then completes.
 */
package com.telnezo.jp.core.data.request_handler.wrappers

import com.telnezo.jp.core.data.request_handler.FlowableRequestHandler
import com.telnezo.jp.core.data.request_handler.Request
import com.telnezo.jp.core.data.request_handler.RequestHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ToFlowableRequestHandler<R: Request, D>(
    private val childRequestHandler: RequestHandler<R, D>
) : FlowableRequestHandler<R, D> {
    override suspend fun handle(request: R): Flow<D> {
        return flow {
            // The child runs only when the flow is collected, once per collection, and its
            // exceptions reach the collector.
            emit(childRequestHandler.handle(request))
        }
    }
}
