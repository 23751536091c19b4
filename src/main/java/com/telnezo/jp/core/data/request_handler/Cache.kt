/*
 * Cache contract keyed by request type, with extensions that wrap a list cache: ListableCache
 * treats empty lists as misses, and SafeCache logs read exceptions and returns null.
 */
package com.telnezo.jp.core.data.request_handler

import com.telnezo.jp.utils.Logger

interface Cache<R : Request, D> {

    suspend fun save(data: D)

    suspend operator fun get(request: R): D?

    /**
     * Clear all older items
     * */
    fun clear()

}

fun <R : Request, D>Cache<R, List<D>>.toListableCache(): ListableCache<R, D> {
    return ListableCache(this)
}

fun <R : Request, D>Cache<R, List<D>>.toSafeCache(logger: Logger): SafeCache<R, List<D>> {
    return SafeCache(this, logger)
}
