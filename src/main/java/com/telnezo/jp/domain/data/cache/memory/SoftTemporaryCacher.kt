/*
 * Time-limited single-value cache that holds its value through a SoftReference, so the garbage
 * collector may drop it before it expires.
 */
package com.telnezo.jp.domain.data.cache.memory

import java.util.concurrent.TimeUnit
import java.lang.ref.SoftReference

class SoftTemporaryCacher<T>(
    private val storageTime: Int
) : Cacher<T> {

    private var reference: SoftReference<Any?>? = null
    private var timestamp: Int? = null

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

            // Inclusive limit: with storageTime 60 and set() at second 1000, get() at 1060 still
            // reads the value, at 1061 it does not.
            if (diff <= storageTime) {
                value = reference?.get() as T?
            }
        }

        // Any miss (never set, expired or collected) empties the reference.
        if (value == null) clear()
        return value
    }

    override fun clear() {
        reference = SoftReference(null)
    }
}
