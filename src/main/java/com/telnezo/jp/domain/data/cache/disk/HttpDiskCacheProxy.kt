/*
 * Marker interface with no members, implemented by HttpDiskCacheProxyImpl.
 */
package com.telnezo.jp.domain.data.cache.disk

interface HttpDiskCacheProxy
