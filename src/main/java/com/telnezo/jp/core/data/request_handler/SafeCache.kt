package com.telnezo.jp.core.data.request_handler

import com.telnezo.jp.utils.Logger

/**
 * Logs errors thrown by the wrapped cache on read and returns null instead.
 * */
class SafeCache<R : Request, D>(
    private val cache: Cache<R, D>,
    private val logger: Logger
) : Cache<R, D> {

    override suspend fun get(request: R): D? {
        try {
            // Only reads are guarded, so a failed get is logged and treated as a miss, while save
            // and clear let exceptions propagate.
            return cache.get(request)
        } catch (e: Exception) {
            logger.error("${SafeCache::class.java.name}.get() error: ${e.message}")
        }

        return null
    }

    override fun clear() {
        cache.clear()
    }

    override suspend fun save(data: D) {
        cache.save(data)
    }

}
