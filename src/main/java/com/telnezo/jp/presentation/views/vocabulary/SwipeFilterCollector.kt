/*
 * Forwards a value to the inner collector only when it equals 2 or -2.
 */
package com.telnezo.jp.presentation.views.vocabulary

import kotlinx.coroutines.flow.FlowCollector

class SwipeFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-Number value throws ClassCastException. A value of 2.7 truncates to 2 and is
        // forwarded unchanged.
        val intValue = (value as Number).toInt()
        if (intValue == 2 || intValue == -2) {
            collector.emit(value)
        }
    }
}
