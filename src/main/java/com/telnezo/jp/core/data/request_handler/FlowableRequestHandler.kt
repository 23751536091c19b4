/*
 * A handler variant that returns a Flow of results, or null.
 */
package com.telnezo.jp.core.data.request_handler

import kotlinx.coroutines.flow.Flow

interface FlowableRequestHandler<R : Request, D> {

    suspend fun handle(request: R): Flow<D>?

}
