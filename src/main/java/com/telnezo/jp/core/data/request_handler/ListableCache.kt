/*
 * Wraps a list cache so that reads return null for both a missing list and an empty list, while
 * save and clear delegate unchanged.
 */
package com.telnezo.jp.core.data.request_handler

class ListableCache<R : Request, D>(
    private val cache: Cache<R, List<D>>
) : Cache<R, List<D>> {

    override suspend fun get(request: R): List<D>? {
        val data = cache.get(request)

        return if (data.isNullOrEmpty()) null else data
    }

    override suspend fun save(data: List<D>) {
        cache.save(data)
    }

    override fun clear() {
        cache.clear()
    }

}
