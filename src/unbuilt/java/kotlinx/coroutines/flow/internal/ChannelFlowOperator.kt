/*
 * Base for flow operators that read an upstream flow d and emit through a ChannelFlow. Subclasses
 * supply k, which collects upstream into a given collector, and this class decides whether k runs
 * directly in the collector's coroutine or feeds a channel. With no channel requested, k runs
 * without a channel if the merged context equals the collector's or keeps the same dispatcher.
 * Otherwise ChannelFlow's producer calls e, which runs k with a SendingCollector on the producer
 * scope.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.newCoroutineContext

public abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    @JvmField public val d: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    public abstract suspend fun k(collector: FlowCollector<T>)

    final override suspend fun collect(collector: FlowCollector<T>) {
        // fast path when only collecting is fused
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = currentCoroutineContext()
            val newContext = collectContext.newCoroutineContext(context)
            // Example: an empty or identical operator context merges to the same context, so k
            // runs directly with no switch.
            if (newContext == collectContext)
                return k(collector)
            // When the ContinuationInterceptor is the same but other elements differ (for example,
            // a new coroutine name), upstream runs in the new context without a dispatch.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor])
                return collectWithContextUndispatched(collector, newContext)
        }
        // slow path
        super.collect(collector)
    }

    public final override suspend fun e(scope: ProducerScope<T>) {
        k(SendingCollector(scope))
    }

    final override fun toString(): String = "$d -> ${super.toString()}"

    // Changes collecting context upstream to the specified newContext, while collecting in the original context
    private suspend fun collectWithContextUndispatched(
        collector: FlowCollector<T>,
        newContext: CoroutineContext
    ) {
        val originalContext = currentCoroutineContext()
        // SendingCollector and NopCollector are used as they are. Every other collector is wrapped
        // so that it receives emissions in originalContext while upstream runs in newContext.
        val originalCollector = if (collector is SendingCollector || collector is NopCollector) {
            collector
        } else {
            UndispatchedContextCollector(collector, originalContext)
        }
        return withContextUndispatched(newContext, originalCollector, threadContextElements(newContext)) { k(it) }
    }
}
