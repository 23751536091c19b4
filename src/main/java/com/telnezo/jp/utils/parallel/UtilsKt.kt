/*
 * Runs a suspending action on every item concurrently, returning once all finish.
 */
package com.telnezo.jp.utils.parallel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend inline fun <T> CoroutineScope.forEachParallel(items: Collection<T>, crossinline action: suspend (T) -> Unit) {
	coroutineScope {
		// All jobs start before any await, and a failure cancels the rest.
		items.map { async  { action(it) } }
			.forEach { it.await() }
	}
}
