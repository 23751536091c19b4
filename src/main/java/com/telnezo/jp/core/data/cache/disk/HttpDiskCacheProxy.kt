/*
 * Contract for turning a remote URL into a proxy URL and checking whether it is cached.
 */
package com.telnezo.jp.core.data.cache.disk

interface HttpDiskCacheProxy {
	fun getProxyUrl(url: String): String
	fun isCached(url: String): Boolean
}
