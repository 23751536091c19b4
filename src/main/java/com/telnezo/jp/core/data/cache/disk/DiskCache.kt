/*
 * Contract for a key-value disk store; fetch may return null.
 */
package com.telnezo.jp.core.data.cache.disk

interface DiskCache<T> {
	fun save(key: String, value: T)
	fun fetch(key: String): T?
}
