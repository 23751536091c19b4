/*
 * Implements the proxy contract by passing both calls unchanged to an HttpProxyCacheServer, so
 * callers depend only on the interface.
 */
package com.telnezo.jp.core.data.cache.disk

import com.danikula.videocache.HttpProxyCacheServer

class HttpDiskCacheProxyImpl(private val httpProxyCacheServer: HttpProxyCacheServer) : HttpDiskCacheProxy {

	override fun getProxyUrl(url: String): String {
		return httpProxyCacheServer.getProxyUrl(url)
	}

	override fun isCached(url: String): Boolean {
		return httpProxyCacheServer.isCached(url)
	}

}
