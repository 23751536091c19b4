/*
 * A cache that also offers a Flow of data for a request.
 */
package com.telnezo.jp.core.data.request_handler

import kotlinx.coroutines.flow.Flow

interface FlowableCache<R : Request, D> : Cache<R, D> {

    fun subscribe(request: R): Flow<D>

}
