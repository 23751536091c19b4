package com.telnezo.jp.domain.data.cache.memory

import java.util.concurrent.TimeUnit
import java.lang.ref.SoftReference

class SoftTemporaryCacher<T> : Cacher<T> {

    private var reference: SoftReference<Any?>? = null
    /**
     * Null until the first set(), so get() before any set returns null.
     */
    private var timestamp: Int? = null
    /**
     * Stays 0, so an entry is returned only while the computed difference is at most 0.
     */
    private var storageTime: Int = 0

    override fun set(value: T) {
        timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
        reference = SoftReference(value)
    }

    override fun get(): T? {
        var value: T? = null

        timestamp?.let {
            // Both stamps are epoch seconds, so set() and get() compare values of the
            // same kind.
            val diff = (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt() - it)

            if (diff <= storageTime) {
                value = reference?.get() as T?
            }
        }

        // A missing, expired or reclaimed value resets the reference.
        if (value == null) clear()
        return value
    }

    override fun clear() {
        // Leaves timestamp in place; only the reference is dropped.
        reference = SoftReference(null)
    }
}
