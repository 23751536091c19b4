/*
 * Time-limited single-value cache that holds a strong reference, so the value lasts until it
 * expires or clear() runs.
 */
package com.telnezo.jp.domain.data.cache.memory

import java.util.concurrent.TimeUnit

class StrongSessionTemporaryCacher<T>(
    private val storageTime: Int
) : Cacher<T> {

    private var value: T? = null
    private var timestamp: Int? = null

    override fun set(value: T) {
        timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
        this.value = value
    }

    override fun get(): T? {
        timestamp?.let {
            val diff = (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt() - it)

            // Strict limit: with storageTime 60 and set() at second 1000, second 1060 still
            // returns the value and 1061 drops it.
            if (diff > storageTime) {
                value = null
            }
        }

        return value
    }

    override fun clear() {
        value = null
    }
}
