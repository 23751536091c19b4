/*
 * Contract for creating typed in-memory cachers and clearing them together.
 */
package com.telnezo.jp.domain.data.cache.memory

interface CacheController {
    fun <T> createCacher(): Cacher<T>
    fun clear()
}
