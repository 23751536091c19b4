/*
 * Hands out StrongSessionTemporaryCacher instances that share one lifetime in seconds, and clears
 * them all at once.
 */
package com.telnezo.jp.domain.data.cache.memory

class CacheControllerImpl(
    private val cachingTime: Int
) : CacheController {

    /**
     * Grows with each createCacher() call; no entry is ever removed.
     */
    private val cachers = mutableListOf<Cacher<*>>()

    @Suppress("UNCHECKED_CAST")
    override fun <T> createCacher(): Cacher<T> {
        val cacher = StrongSessionTemporaryCacher<T>(cachingTime)
        cachers.add(cacher)
        return cacher
    }

    override fun clear() {
        cachers.forEach { it.clear() }
    }
}
