/*
 * Contract for creating soft or strong in-memory cachers and clearing them together.
 */
package com.telnezo.jp.core.data.cache.memory

interface CacheController {
	fun clearCache()
	fun <T> createSoftCacher(): Cacher<T>
	fun <T> createStrongCacher(): Cacher<T>
}
