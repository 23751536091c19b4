/*
 * HttpDiskCacheProxy implementation constructed from an HttpProxyCacheServer.
 */
package com.telnezo.jp.domain.data.cache.disk

import com.danikula.videocache.HttpProxyCacheServer

class HttpDiskCacheProxyImpl(
    httpProxyCacheServer: HttpProxyCacheServer
) : HttpDiskCacheProxy
