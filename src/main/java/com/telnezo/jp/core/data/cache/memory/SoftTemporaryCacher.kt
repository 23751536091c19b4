/*
 * Holds one value through a SoftReference, so the garbage collector may drop it early. The value
 * expires once more than the given minutes have passed since it was cached.
 */
package com.telnezo.jp.core.data.cache.memory

import com.telnezo.jp.utils.expansions.millisecondsToMinutes
import java.lang.ref.SoftReference

class SoftTemporaryCacher<T>(private val storageTimeInMinutes: Int) : Cacher<T> {

	private var data = SoftReference<T>(null)
	private var lastCachedTime: Int? = null

	/**
	 * Returns true before the first cacheData call. Example: with a limit of 5 and caching at
	 * minute 100, minute 105 is still valid and minute 106 expires.
	 */
	private fun checkCacheTimeout(): Boolean {
		return if (lastCachedTime == null) true else {
			(System.currentTimeMillis().millisecondsToMinutes() - lastCachedTime!!) > storageTimeInMinutes
		}
	}

	override fun cacheData(data: T) {
		lastCachedTime = System.currentTimeMillis().millisecondsToMinutes()
		this.data = SoftReference(data)
	}

	override fun clearCacheData() {
		data = SoftReference(null)
	}

	override fun getCachedData(): T? {
		// Expiry is only checked on read.
		if (checkCacheTimeout()) clearCacheData()
		return data.get()
	}
}
