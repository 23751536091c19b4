/*
 * Creates soft or strong cachers that share one expiry limit in minutes, and registers each so
 * that clearCache can wipe them all.
 */
package com.telnezo.jp.core.data.cache.memory

class CacheControllerImpl(private val cachingTime: Int) : CacheController {

	/**
	 * Nothing ever removes entries, so each created cacher stays referenced here.
	 */
	private val cachers: MutableList<Cacher<*>> = mutableListOf()

	override fun clearCache() {
		cachers.forEach { it.clearCacheData() }
	}

	override fun <T> createSoftCacher(): Cacher<T> {
		val cacher = SoftTemporaryCacher<T>(cachingTime)
		cachers.add(cacher)
		return cacher
	}

	override fun <T> createStrongCacher(): Cacher<T> {
		val cacher = StrongSessionTemporaryCacher<T>(cachingTime)
		cachers.add(cacher)
		return cacher
	}
}
