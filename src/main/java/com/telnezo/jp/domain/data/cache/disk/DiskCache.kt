/*
 * Generic disk-cache contract that stores a value under a URL string.
 */
package com.telnezo.jp.domain.data.cache.disk

interface DiskCache<T> {
    fun put(url: String, value: T)
}
