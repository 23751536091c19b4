/*
 * Wraps an upstream flow so each collection passes through SwipeFilterCollector. Only 2 and -2
 * reach downstream.
 */
package com.telnezo.jp.presentation.views.vocabulary

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwipeFilterFlow<T>(
    private val upstream: Flow<T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(SwipeFilterCollector(collector))
    }
}
