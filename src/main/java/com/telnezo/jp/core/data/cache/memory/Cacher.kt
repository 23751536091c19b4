/*
 * Contract for a holder of one cached value that can be read or cleared.
 */
package com.telnezo.jp.core.data.cache.memory

interface Cacher<T> {
	fun cacheData(data: T)
	fun getCachedData(): T?
	fun clearCacheData()
}
