/*
 * Holds one value by strong reference and discards it on read once more than the given minutes
 * have passed since the last cacheData.
 */
package com.telnezo.jp.core.data.cache.memory

import com.telnezo.jp.utils.expansions.millisecondsToMinutes

class StrongSessionTemporaryCacher<T>(private val storageTimeInMinutes: Int) : Cacher<T> {

	private var data: T? = null
	private var lastCachedTime: Int? = null

	/**
	 * A null lastCachedTime counts as expired, so reads return null until something is cached.
	 */
	private fun checkCacheTimeout(): Boolean {
		return if (lastCachedTime == null) true else {
			(System.currentTimeMillis().millisecondsToMinutes() - lastCachedTime!!) > storageTimeInMinutes
		}
	}

	override fun cacheData(data: T) {
		lastCachedTime = System.currentTimeMillis().millisecondsToMinutes()
		this.data = data
	}

	override fun clearCacheData() {
		data = null
	}

	override fun getCachedData(): T? {
		// Until a read happens, an expired value stays in memory.
		if (checkCacheTimeout()) clearCacheData()
		return data
	}
}
